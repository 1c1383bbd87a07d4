package com.norveza.asklikeplus.base.application;

/**
 * Вспомогательный класс для хранения
 * экземпляра {@link BaseApplication} приложения.
 */
final class ApplicationHolder {

    /**
     * Set by BaseApplication.onCreate; null before that runs.
     */
    static BaseApplication instance;
    
}
