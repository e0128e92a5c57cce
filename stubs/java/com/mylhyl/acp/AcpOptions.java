/* Stand-in for the permission helper com.mylhyl.acp (not served by any registry): checks and requests the permissions through the support library and calls the listener. */
package com.mylhyl.acp;

public class AcpOptions {

    final String[] permissions;

    private AcpOptions(String[] permissions) {
        this.permissions = permissions;
    }

    public static class Builder {
        private String[] permissions = new String[0];

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(permissions);
        }
    }
}
