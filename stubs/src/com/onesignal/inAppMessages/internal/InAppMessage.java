// Stand-in for OneSignal's InAppMessage, the message type its in-app message store keeps.
package com.onesignal.inAppMessages.internal;

public class InAppMessage {
}
