package unnamed;

/**
 * The stations the alarm window can show: this station (slot 0 of the tag table) and the remote
 * stations (the other slots). remoteSites is null when there are none.
 */
public class SiteConfig {
    public String localSiteName = "";
    public String[] remoteSites;

    public SiteConfig(TagTable tags) {
        if (tags == null || tags.stations.isEmpty())
            return;
        localSiteName = tags.stations.get(0);
        if (tags.stations.size() > 1)
            remoteSites = tags.stations.subList(1, tags.stations.size()).toArray(new String[0]);
    }
}
