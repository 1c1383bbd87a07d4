package testsupport;

import org.junit.rules.ExternalResource;

import backend.BackendServer;
import site.SiteServer;

/**
 * Starts the site and backend replacements on free ports of 127.0.0.1 for one test and points the
 * app at them through its settings; stops them afterwards.
 */
public class Replacements extends ExternalResource {

    public SiteServer site;
    public BackendServer backend;

    @Override
    protected void before() throws Throwable {
        site = new SiteServer(0);
        site.start();
        backend = new BackendServer(0, site.getBaseUrl());
        backend.start();
        System.setProperty("asklike.site.url", site.getBaseUrl());
        System.setProperty("asklike.backend.domain", backend.getBaseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty("asklike.site.url");
        System.clearProperty("asklike.backend.domain");
        backend.stop();
        site.stop();
    }
}
