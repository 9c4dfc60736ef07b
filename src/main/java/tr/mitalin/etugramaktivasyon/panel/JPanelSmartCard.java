/*
 * Shows a modal dialog in which the user sets a new four-digit smart card PIN, using a PUK and a
 * signer certificate supplied by the caller. The constructor builds the fixed-position form and
 * its owning dialog. show() then displays the dialog and blocks until it is disposed. Pressing the
 * button checks that both fields are filled, equal, four characters long and digits only; with a
 * non-blank PUK it then calls initPin on a SmartCard, writes an audit entry for the certificate
 * and closes. The outcome is left in isApproved, which becomes true only after initPin returns.
 */
package tr.mitalin.etugramaktivasyon.panel;

import iaik.pkcs.pkcs11.TokenException;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.TrayIcon;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import tr.mitalin.etugramaktivasyon.applet.EtugramAktivasyonApplet;
import tr.mitalin.etugramaktivasyon.enums.LogType;
import tr.mitalin.etugramaktivasyon.exception.EtugramAktivasyonException;
import tr.mitalin.etugramaktivasyon.model.DdsCertificate;
import tr.mitalin.etugramaktivasyon.pkcs11.InitilizePkcs11;
import tr.mitalin.etugramaktivasyon.pkcs11.SmartCard;
import tr.mitalin.etugramaktivasyon.util.BaseUtil;

public class JPanelSmartCard extends javax.swing.JPanel {

    /**
     * Mode passed unchanged to both InitilizePkcs11 and SmartCard; nothing in this class reassigns
     * it, so both always receive 0.
     */
    int m_nMode = 0;
    private InitilizePkcs11 m_signImpl;
    private JDialog m_jDialog = null;
    /**
     * Set to true only on the path where initPin returned without throwing; every failure or
     * cancelled close leaves it false, so a caller can read it after show() returns.
     */
    public boolean isApproved = false;
    /**
     * PUK given to the constructor; a null or blank value sends the button path to the failure
     * branch, which closes the dialog instead of calling initPin.
     */
    private String _pukValue = null;
    /**
     * Supplies the identity number, serial number and subject name for every audit entry, so it
     * must be non-null whenever the button handler reaches an InsertLog call.
     */
    private DdsCertificate _signerCert = null;
    

    public JPanelSmartCard(EtugramAktivasyonApplet aktivasyonApplet, String puk, DdsCertificate signerCert) {
        initComponents();
        _signerCert = signerCert;
        // The dialog is modal and owned by the nearest Frame enclosing the applet; it is only
        // configured and displayed later, by show().
        m_jDialog = new JDialog((Frame) SwingUtilities.getAncestorOfClass(Frame.class, aktivasyonApplet), true);
        _pukValue = puk;

        // limit both PIN fields to 4 characters
        jPass1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Truncation runs after each key release, so a fifth character appears briefly and
                // is then cut back, e.g. typing 12345 leaves 1234.
                char[] password = jPass1.getPassword();
                if (password.length > 4) {
                    jPass1.setText(jPass1.getText().substring(0, 4));
                }

            }

        });
        jPass2.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                char[] password = jPass2.getPassword();
                if (password.length > 4) {
                    jPass2.setText(jPass2.getText().substring(0, 4));
                }

            }

        });
        // A PKCS#11 setup failure is only logged; the panel is still built and can still be shown.
        try {
            initPkcs11();
        } catch (Exception ex) {
            BaseUtil.printLog(LogType.ERROR, ex.getMessage());
        }
    }

    private void initPkcs11() throws IOException, TokenException, UnsatisfiedLinkError, Exception {
        m_signImpl = new InitilizePkcs11(m_nMode);
    }

    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jProgresLab = new javax.swing.JLabel();
        jBtnChangePin = new javax.swing.JButton();
        jPass2 = new javax.swing.JPasswordField();
        jPass1 = new javax.swing.JPasswordField();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();

        // With a null layout every child is placed by the absolute bounds set below.
        setBackground(new java.awt.Color(255, 255, 255));
        setLayout(null);

        jLabel1.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 16)); // NOI18N
        jLabel1.setText("Yeni şifre Tekrar:");
        add(jLabel1);
        jLabel1.setBounds(150, 180, 160, 50);

        jLabel2.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 16)); // NOI18N
        jLabel2.setText("Yeni şifre:");
        add(jLabel2);
        jLabel2.setBounds(150, 110, 170, 60);

        jProgresLab.setFont(new java.awt.Font("Segoe UI", java.awt.Font.BOLD | java.awt.Font.ITALIC, 19)); // NOI18N
        jProgresLab.setText("Lütfen Yeni Şifrenizi Belirleyiniz.");
        add(jProgresLab);
        jProgresLab.setBounds(190, 20, 360, 50);

        jBtnChangePin.setFont(new java.awt.Font("Segoe UI", java.awt.Font.BOLD, 18)); // NOI18N
        jBtnChangePin.setText("Tamam");
        jBtnChangePin.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnChangePinActionPerformed(evt);
            }
        });
        add(jBtnChangePin);
        jBtnChangePin.setBounds(390, 230, 120, 40);

        jPass2.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 15)); // NOI18N
        add(jPass2);
        jPass2.setBounds(320, 180, 190, 40);

        jPass1.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 15)); // NOI18N
        add(jPass1);
        jPass1.setBounds(320, 120, 190, 40);

        jLabel3.setFont(new java.awt.Font("Segoe UI", java.awt.Font.BOLD | java.awt.Font.ITALIC, 19)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(153, 0, 0));
        jLabel3.setText("Şifreniz Sadece Rakamlardan ve 4 Haneli Olmalıdır!");
        add(jLabel3);
        jLabel3.setBounds(120, 60, 510, 50);

        // Added last, so it has the highest component index and is painted beneath the labels,
        // fields and button as the background.
        jLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/tr/mitalin/etugramaktivasyon/images/SmartCard.jpg"))); // NOI18N
        add(jLabel4);
        jLabel4.setBounds(0, -10, 650, 370);
    }

    /**
     * Sizes the dialog to width by height, caps it at that size and centres it on screen. Because
     * the dialog is application-modal, the call blocks until the dialog is disposed by a
     * successful change, a blank PUK, a critical error or a confirmed close.
     */
    public void show(int width, int height) {
        m_jDialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                // The close button does nothing by itself (DO_NOTHING_ON_CLOSE), so this
                // confirmation is the only way to close the window; answering No keeps the dialog
                // open and isApproved false.
                int confirmed = JOptionPane.showConfirmDialog(null, "Şifre Belirleme Ekranından Çıkmak istiyormusunuz?", "Kullanıcı Çıkış Onaylama", JOptionPane.YES_NO_OPTION);
                if (confirmed == JOptionPane.YES_OPTION) {
                    exit(m_jDialog);

                }
            }

            private void exit(JDialog m_jDialog) {
                BaseUtil.printLog(LogType.INFO, "Confirm Certificate window  closed by User");
                m_jDialog.dispose();
            }
        });
        m_jDialog.setTitle("Şifre Değiştirme");
        m_jDialog.setModal(true);
        m_jDialog.setSize(width, height);
        m_jDialog.setContentPane(this);
        m_jDialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        m_jDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        m_jDialog.setMaximumSize(new java.awt.Dimension(width, height));
        m_jDialog.setLocationRelativeTo(null);

        m_jDialog.show();
    }

    /**
     * Creates a fresh SmartCard for each call, using the same mode as the PKCS#11 setup, and lets
     * its exceptions reach the button handler's catch blocks.
     */
    public void initPin(String puk, String newPin) throws IOException, TokenException, Exception {
        new SmartCard(m_nMode).initPin(puk, newPin);
    }
    /**
     * Wait and default cursors, swapped on this panel around the button handler.
     */
    Cursor wc = new Cursor(Cursor.WAIT_CURSOR);
    Cursor dc = new Cursor(Cursor.DEFAULT_CURSOR);
    private javax.swing.JButton jBtnChangePin;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPasswordField jPass1;
    private javax.swing.JPasswordField jPass2;
    private javax.swing.JLabel jProgresLab;

    /**
     * The checks are nested, so only the first failing one shows its warning. All exceptions are
     * caught inside, so the cursor reset at the end runs on every path.
     */
    private void jBtnChangePinActionPerformed(java.awt.event.ActionEvent evt) {
        this.setCursor(wc);
        // Only the lengths of the two entries are logged, never their contents.
        BaseUtil.printLog(LogType.INFO, "girilen uzunluk :" + jPass1.getPassword().length + "-" + jPass2.getPassword().length);
        if (!jPass1.getText().isEmpty() && !jPass2.getText().isEmpty()) {
            // Equality ignores surrounding spaces, while the length check below uses the untrimmed
            // first field.
            if (jPass1.getText().trim().equals(jPass2.getText().trim())) {
                if (jPass1.getText().length() == 4) {

                    try {
                        try {
                            // Only the digits 0 to 9 pass, no sign. A failure becomes the
                            // "Sadece_Rakam" marker, which the last catch turns into a digits-only
                            // warning.
                            if (!jPass1.getText().matches("[0-9]+")) throw new NumberFormatException(jPass1.getText());
                        } catch (Exception ex) {
                            BaseUtil.printLog(LogType.ERROR, ex.getMessage());
                            throw new Exception("Sadece_Rakam");
                        }
                        // The PUK must be non-null and non-blank; a value of only spaces fails the
                        // trim test and takes the failure branch.
                        if (_pukValue != null && !_pukValue.isEmpty() && !"".equals(_pukValue.trim())) {
                            // The fields and button are disabled only after initPin returns, so if
                            // it throws they stay enabled for another try.
                            initPin(_pukValue, jPass1.getText());
                            jPass1.setEnabled(false);
                            jPass2.setEnabled(false);
                            jBtnChangePin.setEnabled(false);
                            isApproved = true;
                            // The PIN is already changed here, so a failing audit log is only
                            // logged and the step stays approved.
                            try {
                                // In these audit calls the success text goes in the third argument
                                // and failure reasons in the fifth, together with the
                                // certificate's identity number, serial number and subject name.
                                BaseUtil.InsertLog("", _signerCert.getTcKimlikNo(), "Yeni Şifre Başarı ile Oluşturuldu.", _signerCert.getSerialNumber(),"", _signerCert.getCert().getSubjectDN().getName(),"Başarılı");
                            } catch (EtugramAktivasyonException ex1) {
                                Logger.getLogger(JPanelSmartCard.class.getName()).log(Level.SEVERE, null, ex1);
                            }
                            m_jDialog.dispose();
                        } else {
                            BaseUtil.printLog(LogType.ERROR, "Puk Validation error caused by : PUK value is null!");
                            // If this audit call throws EtugramAktivasyonException, control passes
                            // to the first catch below, which shows the critical-error message
                            // instead of the PUK message.
                            BaseUtil.InsertLog("", _signerCert.getTcKimlikNo(), "", _signerCert.getSerialNumber(), "Yeni Şifre Oluşturulamadı sebeb: Puk Doğrulama Başarısız!", _signerCert.getCert().getSubjectDN().getName(), "Başarısız");
                            BaseUtil.showMessage(TrayIcon.MessageType.ERROR, "PUK Doğrulama Hatası!");
                            m_jDialog.dispose();
                        }

                    } catch (EtugramAktivasyonException ex) {
                        // Only this handler and the blank-PUK branch close the dialog; the
                        // IOException, TokenException and generic handlers below leave it open so
                        // the user can retry.
                        BaseUtil.showMessage(TrayIcon.MessageType.ERROR,"Şifre belirleme sırasında Kritik bir hata oluştu !");
                        BaseUtil.printLog(LogType.ERROR, "Critical Error proccessing PUK caused by :" + ex.getMessage());
                        try {
                            BaseUtil.InsertLog("", _signerCert.getTcKimlikNo(), "", _signerCert.getSerialNumber(), "Yeni Şifre Oluşturulamadı sebeb:" + ex.getMessage(), _signerCert.getCert().getSubjectDN().getName(), "Başarısız");
                        } catch (EtugramAktivasyonException ex1) {
                            Logger.getLogger(JPanelSmartCard.class.getName()).log(Level.SEVERE, null, ex1);
                        }


                        m_jDialog.dispose();
                    
                    } 
                    catch (IOException ex) {
                        Logger.getLogger(JPanelSmartCard.class.getName()).log(Level.SEVERE, null, ex);
                        BaseUtil.showMessage(TrayIcon.MessageType.ERROR,"Yeni Şifrenizin Oluşturulması sırasında hata Oluştu!");

                    }
                    catch (TokenException ex) {
                        try {
                            BaseUtil.InsertLog("", _signerCert.getTcKimlikNo(), "", _signerCert.getSerialNumber(), "Yeni Şifre Oluşturulamadı sebeb:" + ex.getMessage(), _signerCert.getCert().getSubjectDN().getName(), "Başarısız");
                        } catch (EtugramAktivasyonException ex1) {
                            Logger.getLogger(JPanelSmartCard.class.getName()).log(Level.SEVERE, null, ex1);
                        }
                        BaseUtil.showMessage(TrayIcon.MessageType.ERROR,"Yeni Şifrenizin Oluşturulması sırasında hata Oluştu!");
                        Logger.getLogger(JPanelSmartCard.class.getName()).log(Level.SEVERE, null, ex);

                    }
                    catch (Exception ex) {
                        try {
                            // Reached by the Sadece_Rakam marker and by any other unexpected
                            // exception. For example, 12a4 fails the digit test, is rethrown as
                            // the marker, and is logged as the failure reason. The user then sees
                            // the generic error message followed by the digits-only warning.
                            BaseUtil.InsertLog("", _signerCert.getTcKimlikNo(), "", _signerCert.getSerialNumber(), "Yeni Şifre Oluşturulamadı sebeb:" + ex.getMessage(), _signerCert.getCert().getSubjectDN().getName(), "Başarısız");
                        } catch (EtugramAktivasyonException ex1) {
                            Logger.getLogger(JPanelSmartCard.class.getName()).log(Level.SEVERE, null, ex1);
                        }
                           BaseUtil.showMessage(TrayIcon.MessageType.ERROR,"Yeni Şifrenizin Oluşturulması sırasında hata Oluştu!");
                    Logger.getLogger(JPanelSmartCard.class.getName()).log(Level.SEVERE, null, ex);
                    if("Sadece_Rakam".equals(ex.getMessage())){
                         BaseUtil.showMessage(TrayIcon.MessageType.WARNING,"Yeni Şifreniz Sadece Rakamadan Oluşmalıdır!");
                    }

                }

            } else {
                BaseUtil.showMessage(TrayIcon.MessageType.WARNING,"Şifreniz 4 Haneli ve Sadece Rakamdan Oluşmalıdır.");

            }
        } else {
            BaseUtil.showMessage(TrayIcon.MessageType.WARNING,"Girdiğiniz Yeni Şifreler  Birbiriyle eşleşmiyor.Lütfen   Aynı olduğundan Emin olunuz.!");

        }
    } else{
        BaseUtil.showMessage(TrayIcon.MessageType.WARNING,"Lütfen Yeni Şifrenizi  Giriniz.Kutucukları Boş Bırakmayınız!");
    }
      this.setCursor(dc);
}
}
