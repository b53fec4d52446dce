/*
 * Holds the game id constant passed to the game SDK configuration.
 */
package cn.uc.gamesdk.demo.util;

public class UCSdkConfig {
    /// UC游戏id
    public static final int gameId = 575783;
}
