/*
 * Builds one fixed-size Swing window that encrypts and decrypts text with AES, using a key typed
 * into a password field. The top text area and the key field feed the encrypt button, which writes
 * Base64 ciphertext into the bottom area; the decrypt button reads the bottom area and key and
 * writes the recovered text back into the top area. The listeners share the two areas and the key
 * field, so each button overwrites the other's input area. The main method only schedules window
 * construction on the event dispatch thread.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class Gui {
    /**
     * Builds every component, wires the four listeners, then lays the pieces into a central body
     * panel and a bottom panel before packing the frame.
     */
    @SuppressWarnings("serial")   
    private static void createAndShowGUI(){
        JFrame frame = new JFrame("support@cipherapp.example");
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        // With resizing disabled, pack later keeps this 800x645 size, which sets where the body
        // panel's flow layout wraps its rows.
        frame.setPreferredSize(new Dimension(800,645));
        frame.setResizable(false);
        frame.setVisible(true);
        
        // Image resources are resolved relative to this class on the classpath, so the PNG files
        // must ship alongside it.
        ImageIcon framelogo = new ImageIcon(Gui.class.getResource("FrankKRYLOGO.png"));
        frame.setIconImage(framelogo.getImage());                
        ImageIcon titlelogo = new ImageIcon(Gui.class.getResource("FrankKRYPTO.png"));
        JLabel titlelabel = new JLabel(titlelogo);
        
        JLabel msglabel = new JLabel("Insert plain text",SwingConstants.CENTER);
        msglabel.setVisible(true);
        msglabel.setFont(new Font("Tw Cen MT Condensed Extra Bold",Font.PLAIN,16));
        msglabel.setForeground(Color.darkGray);
        
        JLabel decryptionlabel = new JLabel("Insert encrypted text",SwingConstants.CENTER);
        decryptionlabel.setVisible(true);
        decryptionlabel.setFont(new Font("Tw Cen MT Condensed Extra Bold",Font.PLAIN,16));
        decryptionlabel.setForeground(Color.darkGray);
        
        JLabel keylabel = new JLabel("16-character key",SwingConstants.CENTER);
        keylabel.setVisible(true);
        keylabel.setFont(new Font("Tw Cen MT Condensed Extra Bold",Font.PLAIN,16));
        keylabel.setForeground(Color.darkGray);
        
        JPanel body = new JPanel();
        body.setBackground(Color.lightGray);
        
        //INPUT PLAINTEXT
        JTextArea insert = new JTextArea("Encryption");
        insert.setBorder(BorderFactory.createLineBorder(Color.black));
        insert.setLineWrap(true);
        insert.setWrapStyleWord(true);
        JScrollPane scroller = new JScrollPane(insert);
        scroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scroller.setPreferredSize(new Dimension(750,155));
   
        //INPUT KEY WORD
        final JPasswordField keyword = new JPasswordField("key...");
        keyword.setPreferredSize (new Dimension(690, 30));
        keyword.setBorder(BorderFactory.createLineBorder(Color.black));
        keyword.setHorizontalAlignment(JTextField.CENTER);
        
        //INPUT ENCRYPTED TEXT
        final JTextArea result = new JTextArea("Decryption");
        result.setBorder(BorderFactory.createLineBorder(Color.black));
        result.setLineWrap(true);
        result.setWrapStyleWord(true);
       
        JScrollPane resultScroller = new JScrollPane(result);
        resultScroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        resultScroller.setPreferredSize(new Dimension(750,155));
  
        //BUTTONS
        ImageIcon decryptlogo = new ImageIcon(Gui.class.getResource("button_decrypt.png"));
        final JButton decrypt = new JButton(decryptlogo);
        decrypt.setBorder(BorderFactory.createEmptyBorder());
        decrypt.setContentAreaFilled(false);
        
        ImageIcon encryptlogo = new ImageIcon(Gui.class.getResource("button_encrypt.png"));
        final JButton encrypt = new JButton(encryptlogo);
        encrypt.setBorder(BorderFactory.createEmptyBorder());
        encrypt.setContentAreaFilled(false);
        
        ImageIcon infologo = new ImageIcon(Gui.class.getResource("button_about.png"));
        JButton info = new JButton(infologo);
        info.setBorder(BorderFactory.createEmptyBorder());
        info.setContentAreaFilled(false);

        //PANEL AT THE BOTTOM
        JPanel bottomPanel = new JPanel();
        frame.add(bottomPanel,BorderLayout.SOUTH);
        bottomPanel.setBackground(Color.lightGray);
        
        //KEY DISPLAY OPTION
        JCheckBox checkbox = new JCheckBox("Display Password");
        checkbox.setBackground(Color.lightGray);
        checkbox.setFont(new Font("Tw Cen MT Condensed Extra Bold",Font.PLAIN,16));
        
        //ENCRYPTION
        encrypt.addActionListener(new ActionListener() {@Override
                public void actionPerformed(ActionEvent e) {
                   
                  // The key bytes come from the platform default charset, so a 16-character ASCII
                  // key gives 16 bytes and AES-128. Lengths other than 16, 24 or 32 bytes make
                  // init throw, and non-ASCII characters can change the byte count.
                  String password = keyword.getText(); 
                  byte[] key = password.getBytes();
                  String kryptera= insert.getText();
                 try {
                    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
                    cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                    // Example: "Encryption" is 10 UTF-8 bytes, and PKCS5 padding fills it to one
                    // 16-byte block. That block Base64-encodes to 24 characters ending in "==".
                    byte[] cipherText = cipher.doFinal(kryptera.getBytes("UTF8"));
                    String encryptedString = new String(Base64.getEncoder().encode(cipherText),"UTF-8");
                    result.setText(encryptedString);
                } catch (Exception j)
                    {j.printStackTrace();
                }
            }
        });
        
        //DECRYPTION
        decrypt.addActionListener(new ActionListener() {@Override
                public void actionPerformed(ActionEvent e){
                    
                    String password = keyword.getText(); 
                    byte[] key = password.getBytes();
                    String dekryptera = result.getText();
                try {
                    // JCA transformation names are matched case-insensitively, so this resolves to
                    // the same transformation as the encrypt listener.
                    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
                    SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
                    cipher.init(Cipher.DECRYPT_MODE, secretKey);
                    // The basic Base64 decoder rejects characters outside its alphabet, including
                    // line breaks, so edited or wrapped ciphertext throws here.
                    byte[] cipherText = Base64.getDecoder().decode(dekryptera.getBytes("UTF8"));
                    // A wrong key usually surfaces here as a padding exception, and a decoded
                    // length that is not a multiple of 16 as an illegal block size; both land in
                    // the catch below.
                    String decryptedString = new String(cipher.doFinal(cipherText),"UTF-8");
                    insert.setText(decryptedString);
                }     
                catch (Exception f)
                    {f.printStackTrace();
                }
            }
            });
        
        //INFO-BUTTON
        info.addActionListener(new ActionListener() {@Override
                public void actionPerformed(ActionEvent e) {
                    
                // The leading html tag makes the dialog's label render this string as HTML, so the
                // tags give the centred headings and line breaks.
                final String about ="<html><center><h2>About the application</h2></center>"
                +"<br>To encrypt or decrypt text use a unique key with a key lenght of 16-characters. Store the key in a safe place to protect your data.<BR>"
                + "The application use a symmetric-key algorithm (128 bits AES, Advanced Encryption Standard) to encrypt and decrypt text.<BR>"
                 + "The key could be shared between two or more parties to maintain a private and secure communication.<BR>"
                 +"<center><h2>Developer:</h2><BR>J.Doe.<BR>Questions or bug reporting:<BR>"
                + "support@cipherapp.example</center>"
                +"<BR></html>";
                // A null parent makes the dialog appear centred on the screen rather than over the
                // frame.
                JOptionPane.showMessageDialog(null,about);
                      
                }
        });
        
       //DISPLAY-KEY-OPTION
        checkbox.addActionListener(new ActionListener() {@Override
                public void actionPerformed(ActionEvent e){
                    
                    // Echo character zero shows the key in plain text; until the box is first
                    // toggled the field keeps its default masking.
                    if(checkbox.isSelected()){
                    keyword.setEchoChar((char)0);
                    checkbox.setText("Display Password");
                    
                    }
                    else{
                    // Unticking restores masking with a black circle character.
                    keyword.setEchoChar('\u25CF'); 
                    checkbox.setText("Display Password");
                    }                  
                    }
                });
        
        //ADD ELEMENTS TO THE PANELS AND THE PANELS TO THE FRAME 
        body.add(titlelabel);
        body.add(msglabel);
        body.add(scroller,insert);
        body.add(keylabel);
        body.add(keyword);
        body.add(decryptionlabel);
        body.add(resultScroller,result);
        body.add(encrypt);
        body.add(info);
        body.add(decrypt);
        // Added without a constraint, the body fills the centre of the frame's border layout, with
        // the checkbox panel below it.
        frame.add(body); 
        
        bottomPanel.add(checkbox);
        // Packing after all components are added sizes the frame before the final show.
        frame.pack();
        frame.setVisible(true);
    }
/**
 * @param args the command line arguments
 */
   
    public static void main(String[] args) {
        // Swing components should be created on the event dispatch thread, so construction is
        // queued there instead of running on the main thread.
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                createAndShowGUI();
            }
        });
    }
}
