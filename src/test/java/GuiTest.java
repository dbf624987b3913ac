/*
 * Launches the application's window, finds it among the visible frames by its title and walks its
 * component tree depth-first to collect the text areas, icon buttons, password field and checkbox
 * into fields. Each test then drives those components inside invokeAndWait, so the assertions read
 * state only after the click handlers have run. The tests rely on discovery order: the first text
 * area is treated as input and the second as output.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the real window that Gui.main opens, found by walking its component tree. */
public class GuiTest {
    private Frame frame;
    private final List<JTextArea> areas = new ArrayList<>();
    private final List<JButton> buttons = new ArrayList<>(); // encrypt, about, decrypt
    private JPasswordField keyword;
    private JCheckBox checkbox;

    @Before
    public void start() throws Exception {
        Gui.main(new String[0]);
        SwingUtilities.invokeAndWait(() -> {
            for (Frame f : Frame.getFrames()) {
                // If several visible frames share this title, the last one returned wins.
                if (f.isVisible() && "support@cipherapp.example".equals(f.getTitle())) {
                    frame = f;
                }
            }
            walk(frame);
        });
    }

    @After
    public void close() throws Exception {
        // JUnit 4 makes a new instance per test, so each test gets a fresh window and fresh lists.
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    private void walk(Component c) {
        if (c instanceof JTextArea) areas.add((JTextArea) c);
        // Only buttons carrying an icon are kept, so text-only buttons cannot shift the indexes
        // the tests use.
        if (c instanceof JButton && ((JButton) c).getIcon() != null) buttons.add((JButton) c);
        if (c instanceof JPasswordField) keyword = (JPasswordField) c;
        if (c instanceof JCheckBox) checkbox = (JCheckBox) c;
        if (c instanceof Container) {
            // Pre-order recursion makes list order follow each container's child order.
            for (Component child : ((Container) c).getComponents()) walk(child);
        }
    }

    @Test
    public void encryptsPlainTextToBase64() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            keyword.setText("abcdefghijklmnop");
            areas.get(0).setText("Encryption");
            buttons.get(0).doClick();
        });
        assertEquals("UqefNx+hykVPTyELPGabcA==", areas.get(1).getText());
    }

    @Test
    public void decryptsBase64AndLeavesTextWithWrongKey() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            areas.get(0).setText("");
            areas.get(1).setText("UqefNx+hykVPTyELPGabcA==");
            buttons.get(2).doClick(); // the field's own "key..." is not 16 characters
        });
        // The input area staying empty shows that a failed decryption writes nothing.
        assertEquals("", areas.get(0).getText());
        SwingUtilities.invokeAndWait(() -> {
            keyword.setText("abcdefghijklmnop");
            // With the same key as the encryption test, decryption round-trips back to the
            // original plaintext.
            buttons.get(2).doClick();
        });
        assertEquals("Encryption", areas.get(0).getText());
    }

    @Test
    public void aboutButtonShowsDialog() throws Exception {
        // invokeLater is used because a modal dialog blocks doClick, so invokeAndWait would never
        // return.
        SwingUtilities.invokeLater(() -> buttons.get(1).doClick());
        JDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isVisible()) dialog = (JDialog) w;
            }
        }
        JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
        assertTrue(pane.getMessage().toString().contains("About the application"));
        // Disposing the modal dialog lets the queued click return.
        SwingUtilities.invokeAndWait(dialog::dispose);
    }

    @Test
    public void displayPasswordShowsAndMasksKey() throws Exception {
        SwingUtilities.invokeAndWait(checkbox::doClick);
        // An echo character of zero makes the password field show its text plainly.
        assertEquals((char) 0, keyword.getEchoChar());
        SwingUtilities.invokeAndWait(checkbox::doClick);
        assertEquals('\u25CF', keyword.getEchoChar());
    }
}
