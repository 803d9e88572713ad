package standin.rest;

import java.util.ArrayList;
import java.util.List;

/**
 * The versions the REST stand-in publishes, by type (type "1" is the app; devices ask with their
 * own types, e.g. "11" a switch panel's firmware and "12" a plug's, which come with the address of
 * their image). Nothing is published until someone publishes it.
 */
public final class Releases {

    public static final class Release {
        public final String type;
        public final String version;
        public final String log;
        /** Where a device fetches the firmware image; null for the app. */
        public final String downloadUrl;

        Release(String type, String version, String log, String downloadUrl) {
            this.type = type;
            this.version = version;
            this.log = log;
            this.downloadUrl = downloadUrl;
        }
    }

    private static final List<Release> RELEASES = new ArrayList<>();

    private Releases() {
    }

    public static synchronized void publish(String type, String version, String log) {
        publish(type, version, log, null);
    }

    public static synchronized void publish(String type, String version, String log, String downloadUrl) {
        RELEASES.add(new Release(type, version, log, downloadUrl));
    }

    public static synchronized void withdraw(String type, String version) {
        RELEASES.removeIf(release -> release.type.equals(type) && release.version.equals(version));
    }

    /** The releases of the type newer than the version (all when it is null), newest first. */
    public static synchronized List<Release> newer(String type, String version) {
        List<Release> newer = new ArrayList<>();
        for (Release release : RELEASES) {
            if (release.type.equals(type) && (version == null || compare(release.version, version) > 0)) {
                newer.add(release);
            }
        }
        newer.sort((a, b) -> compare(b.version, a.version));
        return newer;
    }

    /** Compares dotted versions part by part, numerically where both parts are numbers. */
    static int compare(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int result;
            try {
                result = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                result = x.compareTo(y);
            }
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
