package com.norveza.asklikeplus.base.application;

/**
 * Базовый класс для произведения необходимых 
 * операций по инициализации приложения.
 */
public abstract class BaseApplication extends MultiDexBase {
    
    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is published only here, so getInstance before onCreate throws.
        ApplicationHolder.instance = this;
    }
    
    /**
     * Возвращает экземпляр {@link BaseApplication} 
     * приложения.
     * 
     * @return  BaseApplication 
     */
    public static BaseApplication getInstance() {
        // Fails fast with NullPointerException instead of returning null before onCreate has run.
        if (ApplicationHolder.instance == null){
            throw new NullPointerException("Значит ты лох!");
        }
        return ApplicationHolder.instance;
    }
    
}
