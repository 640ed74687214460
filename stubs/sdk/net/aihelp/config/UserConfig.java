// Stand-in for AIHelp's UserConfig: the user id and name handed to the customer-service desk.
package net.aihelp.config;

public class UserConfig {

    private final String userId;
    private final String userName;

    private UserConfig(Builder builder) {
        this.userId = builder.userId;
        this.userName = builder.userName;
    }

    public static class Builder {
        private String userId;
        private String userName;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public UserConfig build() {
            return new UserConfig(this);
        }
    }
}
