/* Stand-in for EMF Validation (not served by Maven Central): the model change that triggers a live validation. */
package org.eclipse.emf.validation;

import org.eclipse.emf.common.notify.Notification;

public enum EMFEventType {
    NULL, SET, UNSET, ADD, ADD_MANY, REMOVE, REMOVE_MANY, MOVE;

    public static EMFEventType getInstance(int notificationType) {
        switch (notificationType) {
        case Notification.SET: return SET;
        case Notification.UNSET: return UNSET;
        case Notification.ADD: return ADD;
        case Notification.ADD_MANY: return ADD_MANY;
        case Notification.REMOVE: return REMOVE;
        case Notification.REMOVE_MANY: return REMOVE_MANY;
        case Notification.MOVE: return MOVE;
        default: return NULL;
        }
    }
}
