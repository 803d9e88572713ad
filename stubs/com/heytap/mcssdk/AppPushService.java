// Stand-in for the HeyTap push SDK, which no registry serves: only the members this app calls.
package com.heytap.mcssdk;

/**
 * The same as PushService, declared under the newer push actions.
 */
public class AppPushService extends PushService {
}
