/*
 * The one call through which a channel answers the game; GameActivity implements it.
 */
package com.evtalix.channel;

/**
 * How the channel answers the game: a code and a text.
 */
public interface ChannelCallback
{
    void onNotification(int code, String text);
}
