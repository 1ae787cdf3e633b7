/*
 * Stores one player document in Realm and exposes it through the Model interface shared by content
 * documents, plus player-only values such as first and last name, hometown, formatted summary and
 * the owning team's id.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * A player of a team.
 */
public class Player extends RealmObject implements Model {
    @PrimaryKey
    @Required
    private String id;
    @Required
    private String type;
    /**
     * Kept apart from firstName and lastName; getName returns it as stored and does not join the
     * two.
     */
    private String name;
    private String firstName;
    private String lastName;
    private String description;
    private Attachment image;
    private String hometown;
    private String formattedSummary;
    /**
     * The team is linked by its id string, not by a Team reference, so it has to be looked up
     * separately.
     */
    private String teamId;

    /**
     * The meta "updated" time of the document, in epoch seconds.
     */
    private long _ts;

    /**
     * The meta "expiration" time of the document, in epoch seconds; 0 when it has none.
     */
    private long _expirationTs;

    /**
     * Realm needs a public no-argument constructor.
     */
    public Player() {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public Attachment getImage() {
        return image;
    }

    public String getHometown() {
        return hometown;
    }

    public String getFormattedSummary() {
        return formattedSummary;
    }

    public String getTeamId() {
        return teamId;
    }

    @Override
    public long get_ts() {
        return _ts;
    }

    @Override
    public long get_expirationTs() {
        return _expirationTs;
    }
}
