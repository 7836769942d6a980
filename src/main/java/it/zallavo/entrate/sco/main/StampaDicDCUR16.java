/*
 * Lets the user pick a declaration file, choose a declarant's fiscal code from it and enter the
 * other print arguments, then produces and opens the printout. The Browse button runs selFile,
 * which fills a combo with the fiscal codes of the B records and adds one text field for each
 * further argument StampaDic describes. OK passes the combo choice and the text fields to
 * StampaDic.validaArgomenti, runs StampaDicCUR16.main and opens the resulting file with
 * visualizza. Failures appear in a MessageInfo dialog, whose text is picked by the returned status
 * code. Components are placed by absolute bounds on a panel that has no layout manager.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.StampaDic;
import it.zallavo.entrate.dic.common.v4.Util;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;

public class StampaDicDCUR16 extends Dialog implements ActionListener, WindowListener {
    private static final long serialVersionUID = -6929321892068932501L;
    private JButton ivjButton1 = null;
    private JButton OK = null;
    private JButton Annulla = null;
    private Panel ivjContentsPane = null;
    private Label ivjLabel1 = null;
    private TextField ivjTextField1 = null;
    private FileDialog ivjFileDialog1 = null;
    /**
     * Labels for the described arguments, one per argument from index 0; the array holds four.
     */
    private Label[] Lab = new Label[4];
    /**
     * Input for the first argument, the fiscal code, filled from the file's B records.
     */
    private Choice combo = new Choice();
    /**
     * Index 0 stays null because the first argument uses combo; text inputs for the remaining
     * arguments start at index 1.
     */
    private TextField[] TextF = new TextField[4];


    /**
     * Only this constructor calls initialize. The other three build a bare Dialog with no content
     * panel and no listeners.
     */
    public StampaDicDCUR16(Frame parent) {
        super(parent);
        initialize();
    }


    public StampaDicDCUR16(Frame parent, String title) {
        super(parent, title);
    }


    public StampaDicDCUR16(Frame parent, String title, boolean modal) {
        super(parent, title, modal);
    }


    public StampaDicDCUR16(Frame parent, boolean modal) {
        super(parent, modal);
    }


    /**
     * OK and Annulla are null until selFile creates them, so before a file is chosen only the
     * Browse button can match.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == getButton1())
            connEtoC2(e);
        if (e.getSource() == OK)
            connOK(e);
        if (e.getSource() == Annulla)
            connAnnulla(e);
    }


    private void connAnnulla(java.awt.event.ActionEvent arg1) {
        try {
            this.dispose();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }


    private void connEtoC1(WindowEvent arg1) {
        try {
            this.dispose();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }


    private void connEtoC2(java.awt.event.ActionEvent arg1) {
        try {
            selFile();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }


    /**
     * Builds the arguments in the order StampaDic described them: element 0 is the chosen fiscal
     * code, followed by the text field values.
     */
    private void connOK(java.awt.event.ActionEvent arg1) {
        try {
            Vector<String> v = new Vector<String>();
            v.addElement(combo.getSelectedItem());

            int i = 1;
            // TextF[0] is never filled because slot 0 is the combo. Collection stops at the first
            // null, or at the end of the array if all slots are filled.
            while (i < TextF.length && TextF[i] != null) {
                v.addElement(TextF[i].getText());
                i++;
            }

            Boolean b = new Boolean("false");
            Boolean.valueOf("false");
            b = StampaDic.validaArgomenti(v);

            // On success the dialog is disposed and the printout opened. A nonzero code from main
            // is shown with its matching message, and a failed validation shows message 6.
            if (b) {
                this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                // The empty array is not read by main, which takes the file path and fiscal code
                // from StampaDic's static getters.
                int rc = StampaDicCUR16.main(new String[]{});
                this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                if (rc == 0) {
                    this.dispose();

                    // Rebuilds the print file path with the same rule main applies to the input
                    // path, naming the file after the code in element 0.
                    int y = this.getTextField1().getText().lastIndexOf("\\");
                    if (y > 0)
                        this.visualizza(this.getTextField1().getText().substring(0, y) + "\\" + v.elementAt(0) + ".wri");
                    if (y < 0)
                        this.visualizza(new java.io.File(new java.io.File(this.getTextField1().getText()).getParent(), v.elementAt(0) + ".wri").getPath());
                } else
                    new MessageInfo(rc);
            }
            else
            {
                new MessageInfo(6);
            }

        } catch (Throwable ivjExc) {
    	
            // Any exception while printing resets the cursor and shows message 3.
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            System.out.println(combo);
            new MessageInfo(3);
            handleException(ivjExc);
        }
    }


    private JButton getButton1() {
        if (ivjButton1 == null) {
            try {
                ivjButton1 = new JButton();
                ivjButton1.setName("Button1");
                ivjButton1.setBounds(340, 35, 80, 25);
                ivjButton1.setText("Sfoglia");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButton1;
    }


    /**
     * The field is assigned before the nested getContentsPane calls, so those calls return this
     * same panel instead of creating another.
     */
    private Panel getContentsPane() {
        if (ivjContentsPane == null) {
            try {
                ivjContentsPane = new Panel();
                ivjContentsPane.setName("ContentsPane");
                // With no layout manager, each child's setBounds decides its place, so the
                // children selFile adds later also need explicit bounds.
                ivjContentsPane.setLayout(null);
                getContentsPane().add(getTextField1(), getTextField1().getName());
                getContentsPane().add(getButton1(), getButton1().getName());
                getContentsPane().add(getLabel1(), getLabel1().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjContentsPane;
    }


    private FileDialog getFileDialog1() {
        if (ivjFileDialog1 == null) {
            try {
                // The chooser is owned by a new Frame that is never shown, not by this dialog.
                ivjFileDialog1 = new FileDialog(new Frame());
                ivjFileDialog1.setName("FileDialog1");
                ivjFileDialog1.setLayout(null);
                this.addNotify();
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjFileDialog1;
    }


    private Label getLabel1() {
        if (ivjLabel1 == null) {
            try {
                ivjLabel1 = new Label();
                ivjLabel1.setName("Label1");
                ivjLabel1.setText("File:");
                ivjLabel1.setBounds(42, 10, 52, 23);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel1;
    }


    private TextField getTextField1() {
        if (ivjTextField1 == null) {
            try {
                ivjTextField1 = new TextField();
                ivjTextField1.setName("TextField1");
                ivjTextField1.setBounds(42, 35, 273, 23);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTextField1;
    }


    /**
     * Every exception passed in is swallowed, so a failing getter or connection method just
     * returns without a message.
     */
    private void handleException(Throwable exception) {
    }


    /**
     * Runs np as a command, waits for it and returns its exit code. Returns -1111 when the command
     * cannot be started and 0 when the wait is interrupted.
     */
    public static int handleExt(java.lang.String np) {
        Process p = null;
        boolean ex = false;
        try {
            Runtime r = Runtime.getRuntime();
            p = r.exec(np);
            ex = true;
        } catch (Exception e) {
            ex = false;
            return -1111;
        }

        if (ex) {
            try {
                int exitCode = p.waitFor();
                p.destroy();
                return exitCode;
            } catch (InterruptedException e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }
    

    /**
     * Sets the starting 455 by 118 size that selFile later enlarges, and registers this object for
     * window events and for the Browse button.
     */
    private void initialize() {
        this.setName("StampaDicD");
        this.setLayout(new BorderLayout());
        this.setSize(455, 118);
        this.setTitle("Seleziona File da stampare");
        this.add(getContentsPane(), BorderLayout.CENTER);
        this.addWindowListener(this);
        getButton1().addActionListener(this);
    }


    /**
     * Shows the file chooser and, if a file was picked, builds the argument form for it.
     * Cancelling drops the chooser, so the next Browse creates a fresh one.
     */
    private void selFile() {
		
        getFileDialog1().setVisible(true);
        System.out.println(getFileDialog1().getFile());
        if (getFileDialog1().getFile() != null) {
            this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // Fiscal codes are read before the argument descriptions, so the combo can be filled
            // while the form is built.
            String[]  listaCF = caricaCFdaFile(getFileDialog1().getDirectory() +getFileDialog1().getFile());
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

            System.out.println("1");
            Vector<String> v = new Vector<String>();

            System.out.println("2");
            getTextField1().setText(getFileDialog1().getDirectory() + getFileDialog1().getFile());
            System.out.println("3");
            System.out.println("Testo EntryFields :" + getTextField1().getText());
            // StampaDic returns one description per argument. An empty result means the file
            // cannot be printed, and only a message replaces the path.
            v = StampaDic.getDescrizioneArgomenti(getTextField1().getText());

            System.out.println(v);

            if (v.size() != 0) {

                int lung;
                int y = 80;
                // The window grows by 80 pixels plus 50 per argument. For example, two arguments
                // take the height from 118 to 118 + 80 + 100 = 298, and OK and Annulla sit 80
                // pixels above the new bottom, at 218.
                int dallato = y + v.size() * 50;
                lung = dallato + this.getSize().height;
                this.setSize(this.getSize().width, lung);
                this.getContentsPane().setSize(this.getSize().width, lung);
                System.out.println(this.getSize().width);
                int i = 0;

                for (String mioCampo : v) {

                    Lab[i] = new Label();
                    Lab[i].setName("Lab" + i);
                    Lab[i].setText(mioCampo + ":");
                    // Argument i gets its label at y 80 + 50i and its input 25 pixels lower. For
                    // example, the second argument has its label at 130 and its text field at 155.
                    Lab[i].setBounds(42, y + (i * 50), 273, 23);
                    this.getContentsPane().add(Lab[i], Lab[i].getName());

                    // il primo argomento si sceglie tra i codici fiscali presenti nel file
                    if (i == 0) {
                        combo.setName("combo" + i);
                        combo.setBounds(42, y + 25 + (i * 50), 273, 23);

                        for(String cf:listaCF)
                          combo.add(cf);

                        this.getContentsPane().add(combo, combo.getName());
                    } else {
                        TextF[i] = new TextField();
                        TextF[i].setName("TextF" + i);
                        TextF[i].setBounds(42, y + 25 + (i * 50), 273, 23);
                        this.getContentsPane().add(TextF[i], TextF[i].getName());
                    }
                    i++;
                }

                this.OK = new JButton();
                this.OK.setName("OK");
                this.OK.setBounds(90, lung - 80, 100, 25);
                this.OK.setText("OK");
                this.Annulla = new JButton();
                this.Annulla.setName("Annulla");
                this.Annulla.setBounds(240, lung - 80, 100, 25);
                this.Annulla.setText("Annulla");

                this.OK.addActionListener(this);
                this.Annulla.addActionListener(this);

                this.getContentsPane().add(OK, OK.getName());
                this.getContentsPane().add(Annulla, Annulla.getName());

                if (v.size() == 0) this.OK.setEnabled(false);
                // Once the form is built, the path field and Browse are disabled, so the chosen
                // file stays fixed until the dialog closes.
                this.getTextField1().setEnabled(false);
                this.getButton1().setEnabled(false);

                this.validate();
                this.repaint();
            } else {
                getTextField1().setText("Questo file non può essere visualizzato");
                this.validate();
                this.repaint();
            }
        } else {
            ivjFileDialog1 = null;
        }
    }


    /**
     * Collects the distinct fiscal codes of lines that start with 'B', trimmed from columns 1 to
     * 16, and returns them in ascending order through the TreeMap. Any read error ends the scan
     * silently and keeps the codes found so far, and that includes an empty line failing at
     * charAt. An unreadable file gives an empty array.
     */
    private String[] caricaCFdaFile(String file){
        String cf;
                    TreeMap<String,String> map = new TreeMap<String, String>();
                     try {
                         String line = "";
                         BufferedReader input = new BufferedReader(new FileReader(file));
                         while ((line = input.readLine()) != null) {
                             if (line.charAt(0) == 'B'){
                                cf = line.substring(1,17);
                                map.put(cf.trim(),cf.trim());
                             }
                         }
                             input.close();
                                } catch (Exception e) {
                                }

                        String[] out = new String[map.size()];
                        int i=0;

                            for (Map.Entry<String, String> entry : map.entrySet()) {
                                 String key = entry.getKey();
                                out[i++]=key;
                            }
                        return out;
    }


    /**
     * Opens path with a launcher picked from the os.name property. Returns the launcher's exit
     * code, 0 if the wait is interrupted, or -1111 if the launcher cannot start or the path cannot
     * be quoted.
     */
    public int visualizza(java.lang.String path) {
        Process p = null;
        boolean ex = false;
        String cmd = new String("");
        String[] cmdArray = null;
        String completePath = path;
        String os = System.getProperty("os.name");
        if (os.equalsIgnoreCase("Windows 95") || os.equalsIgnoreCase("Windows 98")) {
	    cmd = "start \"";
	    completePath = completePath + "\"";
        } else if ((os.equalsIgnoreCase("Windows Me"))) {
	    cmd = "start \"";
	    completePath = completePath + "\"";
        } else if ((os.equalsIgnoreCase("Windows NT"))) {
	    // start treats its first quoted argument as the window title, so "Windows" fills that slot
	    // and the quoted path that follows is the target.
	    cmd = "cmd.exe /C start \"Windows\" \"";
	    completePath = completePath + "\"";
        } else if (os.equalsIgnoreCase("Windows XP")) {
	    cmd = "cmd.exe /C start \"Windows\" \"";
	    completePath = completePath + "\"";
        }else if (os.startsWith("Windows")) {
	    cmd = "cmd.exe /C start \"Windows\" \"";
	    completePath = completePath + "\"";
        } else if (os.equalsIgnoreCase("Mac OS")) {
	    cmd = "/Macintosh%20HD/Cartella%20Sistema/Finder ";
	    // For classic Mac OS, spaces in the path become %20 and the path follows the Finder
	    // command.
	    completePath = Util.replaceString(completePath, " ", "%20");
        } else if (os.equalsIgnoreCase("Mac OS X")) {
	    cmd = "open ";
	    // The array form passes the path to open as one argument, so spaces need no quoting; cmd
	    // is set only for the log lines.
	    cmdArray = new String[] { "open", completePath };
        }
        // il percorso racchiuso tra virgolette non puo' contenere a sua volta virgolette
        if (cmd.endsWith("\"") && path.indexOf('"') >= 0) {
            return -1111;
        }
        // On systems that match no branch, cmd stays empty and the path itself is run as the
        // command.
        try {
            Runtime r = Runtime.getRuntime();
	    System.out.println("Prima : " + cmd + completePath);
	    p = (cmdArray != null) ? r.exec(cmdArray) : r.exec(cmd + completePath);
            System.out.println("Dopo : " + cmd + completePath);
            ex = true;
        } catch (Exception e) {
            ex = false;
            e.printStackTrace();
            return -1111;
        }

        if (ex && (!os.equalsIgnoreCase("Mac OS") || !os.equalsIgnoreCase("Mac OS X"))) {
                    try {
                        int exitCode = p.waitFor();
                        p.destroy();
                        return exitCode;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return 0;
                    }
                }
        return 0;
    }


    /**
     * A modal warning dialog that shows itself from its constructor, so creating one blocks until
     * the user closes it. The code indexes mes: 1 to 5 match the load and print codes of
     * StampaDicCUR16, 6 a failed argument check and 7 a failed close of the output. Index 0 is
     * blank.
     */
    public class MessageInfo extends Dialog implements ActionListener {
        private static final long serialVersionUID = 1L;
        String[] mes = { "", "Lunghezza File Errata", "File non trovato",
                "File con problemi in lettura", "Problemi di scrittura", "Codice Fiscale non presente nei Dati Anagrafici", "Codice Fiscale del Dichiarante Errato o assente", "Errore nella creazione del File" };


        public MessageInfo(int s) {
            super(new Frame());

            initialize(s);
        }


        public void initialize(int tipoMessaggio) {
            setTitle("Attenzione");
            setLayout(new BorderLayout());
            setLocation(100, 100);
            setSize(280, 130);
            setModal(true);
            setResizable(false);

            // Top pane con messaggio informativo per l'utente

            Panel topPane = new Panel();
            topPane.setLayout(new BorderLayout());
            Label lv = new Label("   ");
            Label l = new Label(mes[tipoMessaggio]);
            l.setAlignment(Label.CENTER);
            topPane.add(lv, BorderLayout.NORTH);
            topPane.add(l, BorderLayout.CENTER);

            // Bottom pane con pulsante OK chiude dialog

            Panel centerPane = new Panel(new FlowLayout(FlowLayout.CENTER, 20, 20));
            JButton bOk = new JButton("   OK   ");
            bOk.addActionListener(this);
            bOk.setActionCommand("bOk");
            centerPane.add(bOk);

            add(topPane, BorderLayout.NORTH);
            add(centerPane, BorderLayout.SOUTH);

            addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    ((Dialog) e.getSource()).dispose();
                }
            });
            // Because the dialog is modal, this call returns only after the user closes it with OK
            // or the window's close control.
            setVisible(true);
        }


        public void actionPerformed(ActionEvent e) {
            if (e.getActionCommand().equals("bOk"))
                dispose();
        }
    }

    public void windowActivated(WindowEvent e) {
    }


    public void windowClosed(WindowEvent e) {
    }


    /**
     * Closing the window disposes the dialog, as Annulla does; the other window events are
     * ignored.
     */
    public void windowClosing(WindowEvent e) {
        if (e.getSource() == this)
            connEtoC1(e);
    }


    public void windowDeactivated(WindowEvent e) {
    }


    public void windowDeiconified(WindowEvent e) {
    }


    public void windowIconified(WindowEvent e) {
    }


    public void windowOpened(WindowEvent e) {
    }
}
