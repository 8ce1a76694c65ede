// Stand-in for OneSignal's GooglePlayServicesUpgradePrompt (R8 name a_2), the registration's prompt to
// update Google Play services: userRejectedGMSUpdate records that its Skip button was pressed.
package com.onesignal.notifications.internal.registration.impl;

public class a_2 {
    public boolean userRejectedGMSUpdate;
}
