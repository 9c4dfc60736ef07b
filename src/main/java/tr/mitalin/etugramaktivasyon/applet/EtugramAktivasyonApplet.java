/*
 * Runs a smart-card activation wizard from init: it keeps building a certificate-info panel until
 * the card lists a certificate, then passes the first certificate and the panel's cepTel to a
 * control panel, and that panel's pukValue to a smart-card panel, ending with an info panel. Each
 * step runs only if the previous panel's isApproved is set. Aborts are thrown through
 * handleException and end in init's catch blocks.
 */
package tr.mitalin.etugramaktivasyon.applet;

import java.awt.TrayIcon;

import javax.swing.GroupLayout;
import javax.swing.JApplet;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import tr.mitalin.etugramaktivasyon.enums.LogType;
import tr.mitalin.etugramaktivasyon.exception.EtugramAktivasyonException;
import tr.mitalin.etugramaktivasyon.panel.JPanelCertificateInfo;
import tr.mitalin.etugramaktivasyon.panel.JPanelControl;
import tr.mitalin.etugramaktivasyon.panel.JPanelInfo;
import tr.mitalin.etugramaktivasyon.panel.JPanelSmartCard;
import tr.mitalin.etugramaktivasyon.util.BaseUtil;

public class EtugramAktivasyonApplet extends JApplet {


	@Override
	public void init() {
		
		// Sets Turkish labels for the JOptionPane buttons before any dialog below is shown, so the
		// confirm dialog in the loop uses them.
		UIManager.put("OptionPane.cancelButtonText", "İptal");
		UIManager.put("OptionPane.noButtonText", "Hayır");
		UIManager.put("OptionPane.okButtonText", "Tamam");
		UIManager.put("OptionPane.yesButtonText", "Evet");

		BaseUtil.printLog(LogType.INFO, "E-Tugram Aktivasyon Applet v1.1");

		boolean isInserted = false;
		JPanelCertificateInfo pnlInfo = null;
		try {
			// Only a NO answer leaves the loop without a certificate, by throwing, so closing the
			// dialog retries; pnlInfo is therefore non-null after the loop.
			while(!isInserted){
				pnlInfo = new JPanelCertificateInfo(EtugramAktivasyonApplet.this);
				if(!pnlInfo.listCertificates.isEmpty()) {
					 isInserted=true;
					 pnlInfo.show(650,390);
				} else {
					int confirmed = JOptionPane.showConfirmDialog(null,
							"Elektronik İmzanız Takılı Değil. Bilgisayarınıza Takdıktan sonra Tekrar Denemek İstiyormusunuz.", "Uyarı", JOptionPane.YES_NO_OPTION);
					if(confirmed == JOptionPane.NO_OPTION){
						EtugramAktivasyonException.handleException("User aborted proccess as manually! ", EtugramAktivasyonException.CERTIFICATE_TOKEN_CANT_INSERT);
					}
				}
			}

			if(!pnlInfo.isApproved)
				EtugramAktivasyonException.handleException("User aborted proccess as manually for Certificate Information! ", EtugramAktivasyonException.CERTINFO_CANT_APPROVED);

			JPanelControl pnlControl = new JPanelControl(EtugramAktivasyonApplet.this, pnlInfo.listCertificates.get(0), pnlInfo.cepTel);
			pnlControl.show(688,235);
			if(pnlControl.isApproved){
				// Cards whose manufacturer id contains "Prime" stop here: the throw is caught
				// below and logged, so no smart-card panel is shown.
				if(pnlInfo.listCertificates.get(0).getManufactureId().contains("Prime"))
					EtugramAktivasyonException.handleException("SecurityCode isn't be entered ! ", EtugramAktivasyonException.SECURITYINFO_CANT_APPROVED);

				JPanelSmartCard pnlCard = new JPanelSmartCard(EtugramAktivasyonApplet.this, pnlControl.pukValue, pnlInfo.listCertificates.get(0));
				pnlCard.show(665,384);

				if(pnlCard.isApproved){
					JPanelInfo inf = new JPanelInfo(EtugramAktivasyonApplet.this);
					inf.show(675,224);
				}
			}

		} catch (EtugramAktivasyonException ex) {
			// Aborts raised by handleException are only logged; any other exception also shows an
			// error tray message.
			BaseUtil.printLog(LogType.ERROR, "Activation Proccess is failed caused by :" + ex.getMessage());
		}catch (Exception ex) {
			BaseUtil.showMessage(TrayIcon.MessageType.ERROR,"Aktivasyon İşlemi Sırasında Bir Hata Oluştu!");
			BaseUtil.printLog(LogType.ERROR, "An Error occured When Activation smartcard caused by  :" + ex.getMessage());
		}
	}
	/**
	 * Gives the content pane an empty GroupLayout of 400 by 300.
	 */
	private void initComponents() {

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGap(0, 400, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGap(0, 300, Short.MAX_VALUE)
		);
	}

}
