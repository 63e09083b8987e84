package com.sellania.meetings.gogo;

/**
 * The older admin callback. The user adapters keep a field of this type and StudioUsersAdapter
 * casts its context to it, but nothing calls through it, so it declares no method; role changes
 * go through MakeAdminNew.
 */
public interface MakeAdmin {
}
