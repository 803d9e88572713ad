package standin.mqtt;

import io.moquette.broker.Server;
import io.moquette.broker.config.IConfig;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's MQTT broker, which can't be had here: a Moquette broker on loopback, in
 * memory, open to any client (the app's, the server's, the devices'). It keeps who subscribes to
 * what, as a broker's admin view does (see subscribers). It lives in the host's
 * source folder because Moquette is a test library. The app reaches it through the system
 * property "shix.mqtt.server" (see README).
 */
public final class Broker {

    private static Broker sShared;

    private final Server mServer = new Server();
    /** Topic filter to the ids of the clients subscribed to it. */
    private final Map<String, Set<String>> mSubscribers = new ConcurrentHashMap<>();

    private Broker() throws IOException {
        Properties properties = new Properties();
        properties.setProperty(IConfig.HOST_PROPERTY_NAME, "127.0.0.1");
        properties.setProperty(IConfig.PORT_PROPERTY_NAME, "0");
        properties.setProperty(IConfig.WEB_SOCKET_PORT_PROPERTY_NAME, "disabled");
        properties.setProperty(IConfig.ALLOW_ANONYMOUS_PROPERTY_NAME, "true");
        properties.setProperty(IConfig.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
        properties.setProperty(IConfig.ENABLE_TELEMETRY_NAME, "false");
        List<AbstractInterceptHandler> handlers = new ArrayList<>();
        handlers.add(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "subscriptions";
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage message) {
                mSubscribers.computeIfAbsent(message.getTopicFilter(), topic -> ConcurrentHashMap.newKeySet()).add(message.getClientID());
            }

            @Override
            public void onUnsubscribe(InterceptUnsubscribeMessage message) {
                mSubscribers.getOrDefault(message.getTopicFilter(), Collections.emptySet()).remove(message.getClientID());
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }
        });
        mServer.startServer(new MemoryConfig(properties), handlers);
        // The bound port is recorded just after the start returns.
        for (int i = 0; i < 100 && mServer.getPort() == 0; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The broker every client connects to; started once for the process. */
    public static synchronized Broker shared() throws IOException {
        if (sShared == null) {
            sShared = new Broker();
        }
        return sShared;
    }

    /** The ids of the clients subscribed to the topic filter now. */
    public Set<String> subscribers(String topicFilter) {
        return Collections.unmodifiableSet(mSubscribers.getOrDefault(topicFilter, Collections.emptySet()));
    }

    public String url() {
        return "tcp://127.0.0.1:" + mServer.getPort();
    }
}
