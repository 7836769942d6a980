/*
 * Runs the internal checks for the single supply code DTF17 by loading the class MDTF17 through
 * reflection and then showing its diagnostic output. The supply code and main name come from the
 * overrides here, not from the XML file. run() calls the main's main with the input, diagnostic
 * and optional DCM paths. It then resets the main's percentage and restores the buttons and gauge.
 * Last, visualizza renders the diagnostic with VisualXmlDTF, turns the .wri text into a PDF and
 * opens it.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.PDFUtil;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sfe.diagnostica.xml.v2.VisualXmlDTF;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;
import it.zallavo.entrate.sfe.main.v2.AControlliXml;

import java.io.File;

public class ControlliDTF17 extends AControlliXml {

	private static final long serialVersionUID = 803101453032865035L;

	public ControlliDTF17(String[] args){
		super(args);
	}
	/******************************* MAIN *******************************/
	public static void main(String[] args) {
		ControlliDTF17 cd = new ControlliDTF17(args);
		cd.setVisible(true);
	}

	/**
	 * @see it.zallavo.entrate.sfe.main.v2.AControlliXml#getDescrizione()
	 */
	@Override
	protected String getDescrizione() {
		// Trailing spaces are part of the value and end up in the window title "Controlli DTF17
		// ".
		return "DTF17    ";
	}

	@Override
	protected String[] getCodiciFornituraAbilitati() {
		// With one element, the AControlliXml constructor sets codFornitura to it, and
		// codiceControllabile accepts only "DTF17".
		return new String[]{"DTF17"};
	}
	
	@Override
	protected String ricercaNomeSuXML(char[] modC){
		// Ignores the characters read from the file, so parteControllo always gets "MDTF17", whose
		// substring(1) is "DTF17".
		return "M" + getCodiciFornituraAbilitati()[0];
	}
	
	@Override
	protected String getCodiceFornituraFromFile(String fileInput){
		// No XML is read, so the superclass fallback to Information.ANNO_CORRENTE never applies
		// here.
		return getCodiciFornituraAbilitati()[0];
	}
	
	/**
     * Thread per controlli parte Gauge.
     */
    public void run() {

		String NomeDgn = fileDialogDgn.getDirectory()+fileDialogDgn.getFile();
		String codiceFornitura = getCodiceFornituraFromFile(nomeFileInput);
		
		try {
			if (parmThread == 1) {
				setThread(2);
				barra.start();
				try {
					// The DCM output takes the extension "dcm.xml", while the superclass run uses
					// "dcm".
					String NomeDcm = Util.cambiaEstensione(NomeDgn, "dcm.xml");
					if(checkAncheDCM.getState()){
						invokeClassWithParamArrStr(
								"M" + codiceFornitura,
								"main", new Object[] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					}
					else{
						invokeClassWithParamArrStr(
								"M" + codiceFornitura,
								"main", new Object[] {paramInput(nomeFileInput,NomeDgn)});
					}
					invokeClassWithParamInt(
							"M" + codiceFornitura,
							"setPercentuale", new Object[] {new Integer(0)});
					// aggiornaGauge polls only while barra is non-null, so clearing it ends that
					// loop.
					barra = null;
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0);
					visualizza(Util.cambiaEstensione(NomeDgn, "dgn"), flagDiagnostico);
					
				} catch (Exception x) {
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0);
					// A diagnostic path on drive A adds a hint about a write-protected or full
					// diskette.
					char disco = NomeDgn.charAt(0);
					String messaggio= "";
					if (disco=='A' || disco=='a') {
						messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \n"+
						"non abbia esaurito lo spazio.";
					}
					tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n" + x.toString()+ messaggio + "\n\n" +
							"Per problemi contattare l'Assistenza Tecnica alla \n" + "E-mail helpdesk@assistenza.example");
					dialogMes.setTitle("Errore!");
					dialogMes.setVisible(true);
				}
				barra = null;
				control = null;
			}// fine if (parmThread==1)
			if (parmThread == 2) {
				aggiornaGauge(codiceFornitura);
			}
		}
		catch(Throwable y) {
			// Any Throwable, including one raised while showing the error dialog, ends the thread
			// without a message.
			return;
		}
    } //fine run
    
	/**
	 * Visualizza il contenuto di un file
	 * @return 16 se il file non puo' essere visualizzato,
	 * altrimenti l'esito dell'apertura del PDF
	 */
	protected int visualizza(String path, String flagDiagnostico){
		try {
			//	Fornisce il parametro per il lanciatore di XML
			String[] args = paramInput(path, flagDiagnostico );
			VisualXmlDTF.main(args);
		} catch (MainException e) {
			dialogMes.setTitle("Errore!");
			tArea.setText("Il file selezionato non può essere Visualizzato.\n");
			LiquidazioneLogger.error("Il file selezionato non può essere Visualizzato.\n" +e.getMessage());			
			dialogMes.setVisible(true);
			return 4*4;
		}
		// A failed conversion is only printed, and finally still appends ".pdf", so execute always
		// receives the PDF path.
		path = Util.cambiaEstensione(path, "wri");
		try {
			PDFUtil.convertTextToPDF(new File(path));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			path += ".pdf";
		}
		return execute(path);
	}
}
