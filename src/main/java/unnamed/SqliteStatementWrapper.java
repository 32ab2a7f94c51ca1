/*
 * Adapts an SQLiteProgram to the SqliteProgramHandle interface; close releases the wrapped
 * program.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SqliteStatementWrapper implements SqliteProgramHandle {
    public final SQLiteProgram program;

    public SqliteStatementWrapper(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void close() {
        program.close();
    }
}
