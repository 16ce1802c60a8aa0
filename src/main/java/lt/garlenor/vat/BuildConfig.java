package lt.garlenor.vat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.vatapp";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 129;
  public static final String VERSION_NAME = "1.6.18";
  public static final String API_TOKEN = "YOUR_API_TOKEN";
  public static final String API_URL = "https://api.example";
  public static final String API_VERSION = "v2.0.0";
  public static final Boolean CH_BUILD = false;
  public static final String ENVIRONMENT = "prod";
  public static final String FLAVOR = "live";
}
