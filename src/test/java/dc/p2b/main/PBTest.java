/*
 * Drives the plug-in through StandInServer as a player would: start enables a fresh server and
 * writes pic.png to the working directory, and run types one chat line and returns just the
 * replies it caused. Tests compare those replies and world.blocks(), the non-AIR blocks as "x y z
 * MATERIAL" in x, y, z order, so each expected list fixes where pixels land and what undo and redo
 * leave.
 */
package dc.p2b.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dc.p2b.commands.Get;
import dc.p2b.commands.GetPos;
import dc.p2b.commands.RedoPicture;
import dc.p2b.commands.UndoPicture;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.bukkit.Material;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;
import standin.StandInServer.StandInPlayer;

/** Runs the plug-in as the stand-in server enables it, with one player at (0, 64, 0). */
class PBTest {
    /**
     * Colours are ARGB with alpha in the top byte, so CLEAR is fully transparent and the rest are
     * opaque.
     */
    private static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF, WHITE = 0xFFFFFFFF,
        BLACK = 0xFF000000, CLEAR = 0x00FFFFFF;
    /**
     * What pic.png builds for the player at (0, 64, 0): row 0 goes to x 2 and row 1 to x 1, and
     * column 0 goes to z 3 down to column 2 at z 1. So RED is 2 64 3 RED_WOOL, and the CLEAR pixel
     * leaves 1 64 2 empty.
     */
    private static final List<String> PICTURE = List.of("1 64 1 BLACK_WOOL", "1 64 3 WHITE_WOOL",
        "2 64 1 BLUE_ICE", "2 64 2 EMERALD_BLOCK", "2 64 3 RED_WOOL");

    private StandInServer server;
    private StandInPlayer player;

    @BeforeEach
    void start() throws Exception {
        server = new StandInServer();
        player = server.join(0, 64, 0);
        // 3 wide, 2 high; row 1 has a transparent pixel in the middle.
        png("pic.png", 3, RED, GREEN, BLUE, WHITE, CLEAR, BLACK);
    }

    private static void png(String name, int width, int... argb) throws Exception {
        // Height is the pixel count over width, so argb must fill whole rows; TYPE_INT_ARGB keeps
        // alpha, so CLEAR stays transparent in the file.
        BufferedImage image = new BufferedImage(width, argb.length / width, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, argb.length / width, argb, 0, width);
        ImageIO.write(image, "png", new File(name));
    }

    private List<String> run(String line) {
        // Clearing first leaves only this line's replies.
        player.messages.clear();
        server.run(player, line);
        return new ArrayList<>(player.messages);
    }

    @Test
    void enablingRegistersTheCommandsAndWritesConfig() throws Exception {
        File config = new File("plugins/P2B/config.yml");
        // Files.delete throws if config.yml is absent, so the server from start must have written
        // it, and the new one must write it again.
        Files.delete(config.toPath());
        server = new StandInServer();
        assertTrue(config.isFile());
        assertInstanceOf(GetPos.class, server.plugin.getCommand("getPos").getExecutor());
        assertInstanceOf(Get.class, server.plugin.getCommand("getPicture").getExecutor());
        assertInstanceOf(UndoPicture.class, server.plugin.getCommand("undoPicture").getExecutor());
        assertInstanceOf(RedoPicture.class, server.plugin.getCommand("redoPicture").getExecutor());
    }

    @Test
    void getPosTellsTheBlockPosition() {
        player = server.join(5, 70, -3);
        assertEquals(List.of("X: 5 Y: 70 Z: -3"), run("/getPos"));
    }

    @Test
    void getPictureBuildsFlatBesideThePlayerByDefault() {
        // A successful build sends no message.
        assertEquals(List.of(), run("/getPicture pic.png"));
        assertEquals(PICTURE, server.world.blocks());
    }

    @Test
    void getPictureXYStandsAWidePictureAboveThePlayer() throws Exception {
        png("wide.png", 4, RED, WHITE, WHITE, WHITE, WHITE, WHITE, WHITE, BLUE);
        // First axis X takes image rows and second axis y takes columns, each counted back from
        // the player's coordinate plus the size. RED, at row 0 column 0, lands at x 0+2 and y
        // 64+4, and z stays 0.
        run("/getPicture wide.png X y");
        assertEquals(List.of("1 65 0 BLUE_ICE", "1 66 0 WHITE_WOOL", "1 67 0 WHITE_WOOL", "1 68 0 WHITE_WOOL",
            "2 65 0 WHITE_WOOL", "2 66 0 WHITE_WOOL", "2 67 0 WHITE_WOOL", "2 68 0 RED_WOOL"),
            server.world.blocks());
    }

    @Test
    void undoPictureRestoresWhatStoodThere() {
        // This spot is under the CLEAR pixel, so the build leaves it, and undo must keep it while
        // removing the five placed blocks.
        server.world.getBlockAt(1, 64, 2).setType(Material.GRAY_WOOL);
        run("/getPicture pic.png");
        assertEquals(List.of("Undoing..."), run("/undoPicture"));
        assertEquals(List.of("1 64 2 GRAY_WOOL"), server.world.blocks());
        assertEquals(List.of("Nothing to undo!"), run("/undoPicture"));
    }

    @Test
    void redoPicturePutsThePictureBackOnceAndCanBeUndone() {
        run("/getPicture pic.png");
        run("/undoPicture");
        assertEquals(List.of("Redoing..."), run("/redoPicture"));
        assertEquals(PICTURE, server.world.blocks());
        // Redo is used up once applied, yet the rebuilt picture can still be undone.
        assertEquals(List.of("Nothing to redo!"), run("/redoPicture"));
        run("/undoPicture");
        assertEquals(List.of(), server.world.blocks());
    }

    @Test
    void commandErrorsPlaceNothing() throws Exception {
        Files.writeString(new File("notes.txt").toPath(), "not an image");
        File outside = File.createTempFile("pic", ".png");
        outside.deleteOnExit();
        png(outside.getPath(), 1, RED);
        String invalidFile = "File is invalid! Do include .png/.jpg";
        assertEquals(List.of("Not enough arguments! Enter filename to begin printing!"), run("/getPicture"));
        assertEquals(List.of(invalidFile), run("/getPicture " + outside.getAbsolutePath()));
        assertEquals(List.of(invalidFile), run("/getPicture notes.txt"));
        // Called directly, past the command's checks; it must not throw on a text file.
        MainBuilder.build(player, new String[] {"notes.txt", "x", "z"});
        assertEquals(List.of(invalidFile), run("/getPicture missing.png"));
        assertEquals(List.of("First axis argument is invalid! only xyz allowed!"), run("/getPicture pic.png w y"));
        assertEquals(List.of("Axis argument invalid! No repeating xyz!"), run("/getPicture pic.png x w"));
        assertEquals(List.of("Axis argument invalid! No repeating xyz!"), run("/getPicture pic.png y Y"));
        assertEquals(List.of("Incorrect amount of arguments!"), run("/getPicture pic.png x"));
        assertEquals(List.of(), server.world.blocks());
        // Refused commands leave no undo or redo step behind.
        assertEquals(List.of("Nothing to undo!"), run("/undoPicture"));
        assertEquals(List.of("Nothing to redo!"), run("/redoPicture"));
    }

    @Test
    void colourLevelsChangeBetween63And64And191And192() {
        // Each pair straddles a level boundary at 64 or 192, so one step of grey across it changes
        // the block.
        assertEquals(Material.BLACK_WOOL, ColourManager.getBlock(new java.awt.Color(63, 63, 63)));
        assertEquals(Material.GRAY_WOOL, ColourManager.getBlock(new java.awt.Color(64, 64, 64)));
        assertEquals(Material.GRAY_WOOL, ColourManager.getBlock(new java.awt.Color(191, 191, 191)));
        assertEquals(Material.WHITE_WOOL, ColourManager.getBlock(new java.awt.Color(192, 192, 192)));
        // Each channel keeps its own place: red, green, blue.
        assertEquals(Material.RED_NETHER_BRICKS, ColourManager.getBlock(new java.awt.Color(64, 0, 0)));
        assertEquals(Material.GREEN_WOOL, ColourManager.getBlock(new java.awt.Color(0, 64, 0)));
        assertEquals(Material.BLUE_WOOL, ColourManager.getBlock(new java.awt.Color(0, 0, 64)));
    }
}
