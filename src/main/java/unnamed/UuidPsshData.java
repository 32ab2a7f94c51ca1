/*
 * Stores only the UUID it is given; the data bytes are not kept.
 */
package unnamed;

import java.util.UUID;

public final class UuidPsshData {
  public final UUID uuid;

  public UuidPsshData(UUID uuid, byte[] data) {
    this.uuid = uuid;
  }

}
