package unnamed;

public final class SchemaHolder {

  /**
   * Schema of the full runtime, or null when it is not available.
   */
  public static final NewInstanceSchema FULL_SCHEMA = loadSchemaForFullRuntime();

  private static NewInstanceSchema loadSchemaForFullRuntime() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
      return (NewInstanceSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Schema of the lite runtime.
   */
  public static final NewInstanceSchema LITE_SCHEMA = new NewInstanceSchema();
}
