/*
 * Read-only description of an announcement button tap: announcement id, type, hide-after-tap flag
 * and action URL.
 */
package com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions;

import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType;

public interface AnnouncementButtonClickAction {
  String getAnnouncementId();
  RemoteAnnouncementType getType();
  boolean getShouldHideAnnouncementAfterTap();
  String getActionUrl();
}
