package com.norveza.asklikeplus.client.state;

// Единственный экземпляр ClientData, создаваемый при первом обращении
class ClientDataHolder {
    /**
     * Created when ClientDataHolder is first used. JVM class initialisation guarantees there is
     * only one instance.
     */
    static final ClientData instance = new ClientData();
}
