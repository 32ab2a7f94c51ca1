package unnamed;

import java.util.Arrays;

public final class DataBlob extends ByteArrayWrapper {

  public final byte[] data;

  // the base class receives only the first 25 bytes
  public DataBlob(byte[] data) {
    super(Arrays.copyOfRange(data, 0, 25));
    // Keeps the whole array. The base prefix is zero-padded when data is shorter than 25 bytes.
    this.data = data;
  }

  @Override
  public final byte[] getData() {
    return data;
  }
}
