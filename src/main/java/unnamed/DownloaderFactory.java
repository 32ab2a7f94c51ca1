package unnamed;

public final class DownloaderFactory extends LambdaBase implements Initializer<SingleDownloader> {
    public static final DownloaderFactory INSTANCE;

    static {
        INSTANCE = new DownloaderFactory();
    }

    public DownloaderFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SingleDownloader(null);
    }
}
