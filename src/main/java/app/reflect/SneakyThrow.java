package app.reflect;

public final class SneakyThrow {
    // Rethrows any throwable without it having to be declared
    public static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Never returns; the return type lets callers write "throw asException(t)".
     */
    public static Exception asException(Throwable throwable) throws Exception {
        sneakyThrow(throwable);
        return null;
    }
}
