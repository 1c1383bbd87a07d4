package com.lanmelor.asklikesdk.backend.utils.method_executor.url;

/**
 * Типы серверов
 * <ul>
 *     <li>{@link #RELEASE} - рабочий сервер;</li>
 *     <li>{@link #TEST} - тестовый сервер;</li>
 *     <li>{@link #RELEASE_LITE} - рабочий сервер, для "облегченной" версии sdk;</li>
 *     <li>{@link #TEST_LITE} - тестовый сервер, для "облегченной" версии sdk.</li>
 * </ul>
 *
 */
public enum BackendServerType {
    /**
     * Ordinals are written to maps and parcels, so new constants go at the end.
     */
    RELEASE,
    TEST,
    RELEASE_LITE,
    TEST_LITE
}
