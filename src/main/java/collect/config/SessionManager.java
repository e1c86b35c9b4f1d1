/*
 * Holds one current session, a sessionTimeout of 1800000 and a volatile needsFlush flag. A session
 * id is a random UUID with dashes removed, followed by an underscore and the creation time. renew
 * replaces the id and time in place and marks the session active again.
 */
package collect.config;

import java.util.UUID;

public class SessionManager {

    public class Session {
        public String sessionId;
        public long createdAt;
        public boolean active;

        /**
         * Creating a Session clears the outer needsFlush flag, but renew leaves that flag as it
         * is.
         */
        public Session(long createdAt){
            sessionId = UUID.randomUUID().toString().replace("-", "") + "_" + createdAt;
            this.createdAt = createdAt;
            active = true;
            needsFlush = false;
        }

        public final void renew(long createdAt) {
            HmsLogger.info("hmsSdk", "getNewSession() session is flush!");
            sessionId = UUID.randomUUID().toString().replace("-", "");
            sessionId = sessionId + "_" + createdAt;
            this.createdAt = createdAt;
            active = true;
        }
    }

    public long sessionTimeout = 1800000;
    public volatile boolean needsFlush = false;
    public Session session = null;

}
