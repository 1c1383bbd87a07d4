/*
 * Fetches the daily tip for the device language and stores it in client data when the load
 * succeeds. The language is read from the default Locale each time the task runs, so a locale
 * change between runs changes which tip is requested. A cancelled task or any result other than OK
 * leaves the stored tip unchanged, and the result is returned either way.
 */
package com.norveza.asklikeplus.client.manager.jobs;

import com.lanmelor.asklikesdk.backend.workers.common.dailytip.UserLanguage;
import com.lanmelor.asklikesdk.backend.workers.common.dailytip.UserLanguageResult;
import com.norveza.asklikeplus.client.manager.JobTask;
import com.norveza.asklikeplus.client.manager.ManagedJob;
import com.norveza.asklikeplus.client.state.ClientDataBase;

import java.util.Locale;

public class LoadDailyTipJob extends ManagedJob<Void, Void, UserLanguageResult> {
    @Override
    protected JobTask<Void, Void, UserLanguageResult> getRunningTask() {
        return (JobTask<Void, Void, UserLanguageResult>) new JobTask<Void, Void, UserLanguageResult>() {
            @Override
            protected UserLanguageResult doInBackground(Void... voids) {
                Locale defaultLocale = Locale.getDefault();
                // getLanguage yields only the language code, for example "en" for an en_US locale,
                // so the region is not sent.
                String language = defaultLocale.getLanguage();
                UserLanguage userLanguage = new UserLanguage(language);

                UserLanguageResult result = client.loadDailyTip(userLanguage);
                logI("Результат загрузки дневного совета: " + result);

                if (!isCancelled()) {
                    if (result == UserLanguageResult.OK) {
                        ((ClientDataBase) clientData).setDailyTip(result.getDailyTip());
                    }
                }

                return result;
            }
        }.execute();
    }
}
