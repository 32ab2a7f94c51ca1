/*
 * Result container holding either a value with its error, or only an exception, plus a mutable
 * handled flag starting false.
 */
package unnamed;

public final class ResultHolder<T> {

	public final T value;

	public final ErrorInfo error;

	public final ExceptionInfo exception;

	public boolean handled = false;

	public ResultHolder(ExceptionInfo exception) {
		this.value = null;
		this.error = null;
		this.exception = exception;
	}

	public ResultHolder(T value, ErrorInfo error) {
		this.value = value;
		this.error = error;
		this.exception = null;
	}

}
