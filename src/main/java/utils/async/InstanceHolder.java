package utils.async;

/**
 * Класс для безопасной с точки зрения потоков инициализации объекта
 * класса {@link MainThreadExecutor}.
 * Namespace private. Экземпляры не создаются.
 */
class InstanceHolder {
    /**
     * Created on first access to this class; class initialisation makes it happen once across
     * threads.
     */
    static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
}
