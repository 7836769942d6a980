package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2015;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileReader;

/**
* Controlli CUR15 
*/
public class ControlliCUR15 extends AControlli2015 {
    private static final long serialVersionUID = 5701049173387106926L;

    protected static ControlliCUR15 self;

    public ControlliCUR15() {
        String nameClass = getClass().getName();
        // Takes the last five characters of the class name, so "ControlliCUR15" gives "CUR15". The
        // main class is then called as "M" + codFornitura.
        codFornitura = nameClass.substring(nameClass.length() - 5);
        titolo = "Controlli " + "Dichiarazione Modello CUR/2015     ".trim() + " versione " + "1.1.0";
        setTitle(titolo);
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == bVisualizzatore) {
            StampaDicDCUR15 pVisualizzatore = new StampaDicDCUR15(this);
            pVisualizzatore.setVisible(true);
        } else {
            // nel caso non sia il visualizzatore eseguo il comportamento
            // di default
            super.actionPerformed(e);
        }
    }

    // parte di controlli, selezione file output, parte gauge
    public int parteControllo() throws Exception {
        //Leggo il valore del modello per richiamare il main appropriato
        FileReader fr = new FileReader(nomeFileInput);
        // Only the first 30 characters of the input are read. Characters 15 to 19 hold the model
        // code, and "M" plus that code names the main class to query.
        char[] modC = new char[30];
        fr.read(modC);
        fr.close();
        String primiXchar = new String(modC);
        String mainNome = "";
        mainNome = "M" + primiXchar.substring(15, 20);
        descrizioneMain = getStaticStringDaClass(mainNome, "descrizione");
        // An empty description means no main class matched the code, so the method returns 14 and
        // skips the diagnostic setup.
        if (descrizioneMain.trim().length() == 0) {
            return 14;
        } else {
            // The descrizione() methods return 35+8+10 = 53 characters, so a 53-character text
            // passes unchanged. Longer texts are cut at fixed offsets and need at least 88
            // characters; a shorter text is shown as it is.
            if (descrizioneMain.trim().length() > 54 && descrizioneMain.length() >= 88) {
                descrizioneMain = descrizioneMain.substring(0, 53) +  "  - " + descrizioneMain.substring(55).substring(0, 17) + "  " +
                descrizioneMain.substring(55).substring(23, 29) + "  " +
                descrizioneMain.substring(55).substring(33);

            }
        }

        labelDescControlli.setText(descrizioneMain);

        //compongo il nome del file diagnostico
        fileDialogDgn.setDirectory(nomeFileInput.substring(0, nomeFileInput.lastIndexOf(File.separator) + 1));
        // The directory keeps its trailing separator so that getDirectory() + getFile() forms a
        // valid path in run().
        String nomefile = nomeFileInput.substring(nomeFileInput.lastIndexOf(File.separator) + 1);
        // The extension is dropped because run() adds "dcm", "dgn" and "wri" itself.
        int x = nomefile.lastIndexOf(".");
        if (x >= 0)
            fileDialogDgn.setFile(nomefile.substring(0, x));
        else
            fileDialogDgn.setFile(nomefile);

        gauge.setValue(0);

        // se non è attivo il drop
        if (!modalitaDrop)
            // passo il fuoco sulla fileDialog per il nome del file diagnostico
            fileDialogDgn.setVisible(true);

        // A null file means the dialog was cancelled, so no work is started.
        if (fileDialogDgn.getFile() != null) {
            // inizio esecuzione del thread del gauge
            parteGauge();
        }
        return 0;
    }


    /**
    * Implementazione del metodo getControlli2015
    * @return l'istanza singleton di ControlliCUR15
    */
    public static ControlliCUR15 getControlli2015() {
        if (self == null)
            self = new ControlliCUR15();
        return self;
    }

    /** Avvia l'applicazione mostrando il singleton di ControlliCUR15
    */
    public static void main(String[] args) {
        init(args);
        getControlli2015().setVisible(true);
    }

    public void run() {
        //nello stesso thread del gauge controllo le variabili multi thread
        String NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();

        try {

            // One Runnable serves two threads. The state is 1 for the worker that launches the
            // main class and 2 for the gauge updater.
            if (parmThread == 1) {
                //alzo il flag attivo della struttura che deve essere modificato solo dal gauge proprio
                setThread(2);
                // The state is set to 2 before start, so the new thread takes the gauge branch
                // rather than starting the work again.
                barra.start(); //parte il gauge
                try {
                    // leggo e genero i dati

                    String NomeDcm = Util.cambiaEstensione(NomeDgn, "dcm");
                    if (checkAncheDCM.getState()) {
                        //faccio partire il main giusto
                        invokeClassWithParamArrStr("M" + codFornitura, "main",
                                                   new Object[] {new String[] {nomeFileInput, NomeDgn, NomeDcm}});
                    } else {
                        //faccio partire il main giusto
                        invokeClassWithParamArrStr("M" + codFornitura, "main",
                                                   new Object[] {new String[] {nomeFileInput, NomeDgn}});
                    }
                    //abbasso il valore della percentuale a 0 del main scelto
                    invokeClassWithParamInt("M" + codFornitura, "setPercentuale", new Object[] {new Integer(0)});
                    //risetto barra e labelPercentuale
                    barra = null;
                    labelPercentuale.setText("");

                    // Resets the state to 1 so the next "Controlla" run starts as a worker.
                    setThread(1);
                    bControlla.setEnabled(true);
                    bDiagnostici.setEnabled(true);
                    gauge.setValue(0);

                    dialogDiagn.setVisible(true);
                    visualizza(Util.cambiaEstensione(NomeDgn, "dgn"), flagDiagnostico);

                } catch (Exception x) {
                    labelPercentuale.setText("");
                    setThread(1);
                    bControlla.setEnabled(true);
                    bDiagnostici.setEnabled(true);
                    gauge.setValue(0);
                    //segnalo l'errore accaduto
                    char disco = NomeDgn.charAt(0);
                    String messaggio = "";
                    // Drive A gets an extra hint about write protection or a full disk.
                    if (disco == 'A' || disco == 'a')
                        messaggio =
"\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";
                    tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n" + x.toString() + messaggio +
"\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail supporto@assistenza.example");
                    dialogMes.setTitle("Errore!");
                    dialogMes.setVisible(true);
                }
                barra = null;
                control = null;
            }
            /*
            * Running del gauge
            */
            if (parmThread == 2) {
                // Parte per l'aggiornamento del gauge
                aggiornaGauge();
            } // end if (parmThread==2)
        } catch (java.lang.Throwable t) {
        }
    } //run



    public int visualizza(String path, String flagDiagnostico) {
        try {
            String[] args = {path, flagDiagnostico
            };
            // Only a MainException from the viewer is handled here. Any other exception propagates
            // to the caller.
            VisualCUR15.main(args);
        } catch (MainException x) {
            dialogMes.setTitle("Errore!");
            tArea.setText("Il file selezionato non può essere Visualizzato.\n");
            System.out.println("Il file selezionato non può essere Visualizzato.\n" + x.getMessage());
            dialogMes.setVisible(true);
            return 16;
        }
        path = Util.cambiaEstensione(path, "wri");
        // After a successful view, the ".wri" file with the same base name is opened.
        return execute(path);
    }

    public void aggiornaGauge() {
        String stato;
        int i = 0;
        // The loop ends once the main class reports a percentage above 100 or the run ends. The
        // main's percentage is reset to 0 after each run so the next gauge starts low.
        while (i <= 100 && parmThread == 2) {
            stato = "";
            i = getStaticIntDaClass("M" + codFornitura, "getPercentuale");
            stato = getStaticStringDaClass("M" + codFornitura, "getStato");
            statusBar.setText(stato);

            gauge.setValue(i);
            try {
                // The 1 ms pause makes this a near-busy poll on static getters.
                Thread.sleep(1);
            } catch (Exception xx) {
            };
        }
    }

}
