package start;

import java.io.IOException;

import backend.BackendServer;
import site.SiteServer;

/**
 * Starts both replacements on 127.0.0.1 (the site, then the backend that links to it) and prints
 * the settings that point the app at them. Arguments: [site port] [backend port], 0 = any free port.
 */
public class Servers {

    public static void main(String[] args) throws IOException {
        SiteServer site = new SiteServer(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        site.start();
        BackendServer backend = new BackendServer(args.length > 1 ? Integer.parseInt(args[1]) : 8090, site.getBaseUrl());
        backend.start();
        System.out.println("-Dasklike.site.url=" + site.getBaseUrl() + " -Dasklike.backend.domain=" + backend.getBaseUrl());
    }
}
