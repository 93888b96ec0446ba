package com.lorranor.luan2;

/**
 * This build's channel: ChannelBase as it is.
 */
public class ChannelGardaTro extends ChannelBase {
}
