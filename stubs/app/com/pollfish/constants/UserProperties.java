// Stand-in for Pollfish's user attributes (the Pollfish SDK is not served).
package com.pollfish.constants;

public class UserProperties {
    private String email;

    public UserProperties setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getEmail() {
        return email;
    }
}
