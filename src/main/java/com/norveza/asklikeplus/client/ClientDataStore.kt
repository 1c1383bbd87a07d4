package com.norveza.asklikeplus.client

import events.AppEventBus
import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsPack
import com.lanmelor.asklikesdk.backend.workers.common.data.ClientAppPropertiesContainer
import com.lanmelor.asklikesdk.backend.workers.common.data.UserAccessLevelProperties
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData
import com.lanmelor.asklikesdk.backend.workers.top.data.UserTopState
import com.norveza.asklikeplus.client.state.ClientData

/**
 * Every setter writes to ClientData before posting, so event subscribers that read ClientData see
 * the new value.
 */
object ClientDataStore {

    fun setUserPointsData(userPointsData: UserPointsData) {
        clientData().setCounter(userPointsData)
        // The event carries the value read back from the store, not the argument.
        postEvent(UserPointsEvent(clientData().userPointsData))
    }

    fun setPoints(points: Int) {
        var counter = clientData().userPointsData
        if (counter == null) {
            // With no stored counter, one is created with the other two fields set to 0.
            counter = UserPointsData(points, 0, 0)
            clientData().setCounter(counter)
        } else {
            // This mutates the stored instance in place, so earlier UserPointsEvent payloads
            // holding it change too.
            counter.setLikePoints(points)
        }

        postEvent(UserPointsEvent(counter))
    }

    fun setAccessProperties(properties: UserAccessLevelProperties) {
        clientData().setProfile(properties)
        postEvent(UserPropertiesEvent(properties))
    }

    fun setTopState(state: UserTopState) {
        clientData().setTopInfo(state)
        postEvent(TopStateEvent(state))
    }

    fun setDataContainer(container: ClientAppPropertiesContainer) {
        clientData().setConfig(container)
        postEvent(ContainerEvent(container))
    }

    /**
     * This writes the same top info as setTopState but posts a different event type.
     */
    fun setTopUserState(state: UserTopState) {
        clientData().setTopInfo(state)
        postEvent(TopUserStateEvent(state))
    }

    fun setAdsData(data: AdsPack) {
        // No event is posted here.
        clientData().setStatus(data)
    }

    fun postEvent(obj: Any) {
        AppEventBus.instance().post(obj)
    }

    fun clientData(): ClientData {
        return ClientData.getInstance()
    }
}
