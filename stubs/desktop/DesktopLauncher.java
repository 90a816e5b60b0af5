package desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.quavotec.jungle.motorbike.racing.MotorbikeGame;
import com.quavotec.jungle.motorbike.racing.PlatformBridge;

import java.io.File;

/**
 * Stand-in for the phone: an 800x480 desktop window running the game, the left mouse button
 * being the touch. Its bridge stands in for the phone's ad and promo side: each ad or promo call
 * prints one line naming it, and up to three image files given on the command line are the
 * promo images.
 */
public final class DesktopLauncher implements PlatformBridge {
    private final String[] promoImages;

    public DesktopLauncher(String[] promoImages) {
        this.promoImages = promoImages;
    }

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Motorbike Racing");
        config.setWindowedMode(800, 480);
        config.setResizable(false);
        // The game plays no sound.
        config.disableAudio(true);
        new Lwjgl3Application(new MotorbikeGame(new DesktopLauncher(args)), config);
    }

    @Override
    public void showAds() {
        System.out.println("showAds");
    }

    @Override
    public void hideAds() {
        System.out.println("hideAds");
    }

    @Override
    public void showAd1() {
        System.out.println("showAd1");
    }

    @Override
    public void showAd2() {
        System.out.println("showAd2");
    }

    @Override
    public void showAd3() {
        System.out.println("showAd3");
    }

    @Override
    public String getAd1ImagePath() {
        return promoImage(0);
    }

    @Override
    public String getAd2ImagePath() {
        return promoImage(1);
    }

    @Override
    public String getAd3ImagePath() {
        return promoImage(2);
    }

    @Override
    public String resolvePath(String imageId) {
        return new File(imageId).getAbsolutePath();
    }

    private String promoImage(int index) {
        return index < promoImages.length ? promoImages[index] : null;
    }
}
