/*
 * Provides a Swing window for choosing a file, running CtrlFile's check on it (optionally with
 * authentication), watching progress, and printing the file as a PDF. The "Sfoglia" handler fills
 * in the file path and enables the action buttons. "Controlla" and "Controlla e Autentica" each
 * start two Esegui threads. One thread polls CtrlFile's completion percentage into the progress
 * bar, while the other runs the check and fills the summary and detail tabs. The threads
 * coordinate only through CtrlFile's static state: the autentica and annulla flags, the percentage
 * and the main exception text. All components are created lazily by their getters.
 */
package zallavo.BQJCB102.test;

import zallavo.BQJCB102.f77.FactoryF77;
import zallavo.BQJCB102.generale.MakeDgn;
import zallavo.BQJCB102.main.CtrlFile;
import zallavo.BQJCB102.utility.F24Printer;
import zallavo.BQJCB102.utility.FactoryF24;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.GUIParms;
import talvalix.BQJAA000.models.Item;
import talvalix.utility.Context;

/**
 * @see javax.swing.JFrame
 */
public class PnlControlli extends JFrame
{
	private static final long serialVersionUID = 8644924783036775122L;

	/**
	 * Runnable used in two modes chosen by argomenti: with no arguments it polls progress, and
	 * with arguments it runs the check and then restores the buttons.
	 */
	private class Esegui implements Runnable
	{
		/**
		 * The thread this instance currently lets run; stop() sets it to null, so the polling
		 * loop's identity check then sees it is no longer current and exits.
		 */
		Thread runner = null;
		/**
		 * Null selects progress-polling mode; otherwise holds the file name, the diagnostic file
		 * path and an empty third argument, which run() hands to CtrlFile.main.
		 */
		String[] argomenti;

		public Esegui()
		{
			super();
		}

		public void run()
		{
			// Se il vettore argomenti e' nullo somo richiesti gli aggiornamenti
			// della barra
			if (argomenti == null)
			{
				// Polls every 20 ms until CtrlFile reports 100 percent, a main exception is set,
				// or this thread stops being the current runner.
				do
				{
					if (runner != Thread.currentThread())
					{
						break;
					}
					try
					{
						Thread.sleep(20);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
					// A null percentage leaves the bar unchanged and the loop keeps polling.
					Integer rc = CtrlFile.getPercentuale();
					if (rc != null)
					{
						getBarra().setValue(rc.intValue());
						getBarra().doLayout();
						if (rc.intValue() == 100)
						{
							break;
						}
					}
				}
				while (CtrlFile.getMainException().length() <= 0);
			}
			else
			{
				// se il vettore argomenti e' valorizzato somo richieste le
				// elaborazioni di controllo
				String tmpDir = System.getProperty("java.io.tmpdir");
				// Falls back to the working directory when java.io.tmpdir is unset or blank, so
				// the diagnostic and report paths below are never rooted at an empty string.
				if (tmpDir == null || tmpDir.trim().length() == 0)
				{
					tmpDir = System.getProperty("user.dir");
				}
				// Annulla is enabled only while the check runs; the end of this branch disables it
				// again.
				getBtnAnnulla().setEnabled(true);
				getBarra().setValue(0);
				getBarra().setVisible(true);
				getTestoRiepilogoJTA().setText("");

				try
				{
					// Controllo se il File utilizzato reca gia' una firma
					// digitale
					if (FactoryF24.isFirmato(argomenti[0]))
					{
						getTestoRiepilogoJTA().append("Il File '".concat(argomenti[0]).concat("' risulta già firmato!\r\n"));
					}
					else
					{
						getTestoRiepilogoJTA().append("Il File '".concat(argomenti[0]).concat("' non risulta ancora firmato!\r\n"));
					}
				}
				catch (CtrlSysException e)
				{
					getTestoRiepilogoJTA().append(e.toString());
				}
				// CtrlFile.main runs synchronously on this thread, so every step below sees the
				// finished check and its summary.
				CtrlFile.main(argomenti);
				// Rebuilds ChkF24.dgn in the same temp directory that the button handlers passed
				// to CtrlFile as the second argument.
				MakeDgn.main(new String[] { tmpDir + "/ChkF24.dgn" });

				if (CtrlFile.getMainException().length() > 0)
				{
					JOptionPane.showMessageDialog(getOwner(), CtrlFile.getMainException(), "Controllo F24 Telematico", JOptionPane.ERROR_MESSAGE);
				}
				// The CtrlFile summary is appended after the signature line written above, so both
				// appear in the summary tab.
				getTestoRiepilogoJTA().append(CtrlFile.restituisciRiepilogo());

				File myFile = null;
				FileInputStream myFileIs = null;
				InputStreamReader myIs = null;
				try
				{
					myFile = new File(tmpDir + "/ChkF24.wri");
					myFileIs = new FileInputStream(myFile);
					// The detail report ChkF24.wri is decoded as windows-1252; if it is missing,
					// the IOException text replaces the detail tab content.
					myIs = new InputStreamReader(myFileIs, "windows-1252");
					String x = "";
					String record = "";
					while ((record = getLine(myIs)) != null)
					{
						// Each line is prefixed with a newline, so lines "A" and "B" produce
						// "\nA\nB"; the text always starts with an empty line.
						x += "\n" + record;
					}
					getTestoDettagliJTA().setText(x);
				}
				catch (IOException e)
				{
					getTestoDettagliJTA().setText("Errore:" + e);
				}
				finally
				{
					// The reader and the underlying stream are closed separately, so a failure
					// closing one still lets the other close.
					try
					{
						if (myIs != null)
						{
							myIs.close();
						}
					}
					catch (IOException e)
					{
						// Non si fa nulla
					}
					try
					{
						if (myFileIs != null)
						{
							myFileIs.close();
						}
					}
					catch (IOException e)
					{
						// Non si fa nulla
					}
				}
				// Re-enables both check buttons, which the button handler disabled before
				// starting, and hides the bar until the next run.
				getBtnAnnulla().setEnabled(false);
				getBtnControlla().setEnabled(true);
				getBtnAutentica().setEnabled(true);
				getBarra().setVisible(false);
				// Forza il ridisegno dei componenti
				getSelezioneJP().repaint();
				getSelezioneJP().doLayout();
				getDettagliJSP().repaint();
				getDettagliJSP().doLayout();
				getTabulatoreJTP().doLayout();
			}
			// Both modes end here by clearing runner.
			stop();
		}

		/**
		 * Legge una riga dallo stream, scartando i caratteri di ritorno
		 * carrello. Restituisce null a fine file.
		 * 
		 * @param is
		 *        extends java.io.InputStreamReader
		 */
		private String getLine(InputStreamReader is) throws IOException
		{
			// Builds the line one char at a time and drops every '\r', so "ab\r\n" yields "ab". A
			// final line without '\n' is still returned. A blank line in the middle returns "",
			// and null comes back only when end of file is reached with nothing read, e.g. the
			// second call on "a\n".
			String line = "";
			int c = 0;

			while ((c = is.read()) != -1 && c != '\n')
			{
				if (c != '\r')
				{
					line += (char) c;
				}
			}
			// Si esce quando si e' arrivati a fine file o quando si e' letto un
			// accapo
			return ((c == -1 && line.equals("") ? null : line));
		}

		/**
		 * Arguments must be set before the thread starts, because run() picks its mode from them.
		 */
		public void start(String[] arg)
		{
			argomenti = arg;
			runner = new Thread(this);
			runner.start();
		}

		/**
		 * Leaves argomenti null, so the new thread runs in progress-polling mode.
		 */
		public void start()
		{
			runner = new Thread(this);
			runner.start();
		}

		/**
		 * Clears runner and wakes any thread waiting on this monitor.
		 */
		public synchronized void stop()
		{
			runner = null;
			notify();
		}
	}

	/**
	 * Every component field stays null until its getter first builds it, so code must use the
	 * getters rather than the fields.
	 */
	private JLabel lblNomeFile = null;
	private JTextField txtNomeFile = null;
	private JButton btnSfoglia = null;
	private JPanel ivjSelezioneJP = null;
	private JTabbedPane ivjTabulatoreJTP = null;
	private JScrollPane ivjDettagliJSP = null;
	private JScrollPane ivjRiepilogoJSP = null;
	private JTextArea ivjTestoDettagliJTA = null;
	private JTextArea ivjTestoRiepilogoJTA = null;
	private FileDialog ivjDLG1 = null;
	private JProgressBar ivjBarra = null;
	private JButton btnControlla = null;
	private JButton btnAutentica = null;
	private JButton btnAnnulla = null;
	private JButton btnStampa = null;
	private JButton btnStampaAccessibile = null;
	private JLabel lblLingua = null;
	private JComboBox cboLingua = null;
	private ComboBoxDoc docLingue = null;
	private JLabel lblSpacer = null;

	/**
	 * Only this constructor calls initialize, which builds the tabs and sets up window closing.
	 */
	public PnlControlli()
	{
		super();
		initialize();
	}

	/**
	 * @param title
	 *        java.lang.String
	 */
	public PnlControlli(java.lang.String title)
	{
		// Sets the title only; no content pane, size or close handling is set up because
		// initialize is not called.
		super(title);
	}

	private JButton getBtnSfoglia()
	{
		if (btnSfoglia == null)
		{
			btnSfoglia = new JButton();
			btnSfoglia.setName("btnSfoglia");
			btnSfoglia.setOpaque(true);
			btnSfoglia.setText("Sfoglia");
			btnSfoglia.setPreferredSize(new Dimension(70, 22));
			btnSfoglia.setMinimumSize(new Dimension(70, 22));
			btnSfoglia.setMaximumSize(new Dimension(70, 22));

			// Resets the window before showing the dialog, so cancelling it leaves the path empty
			// and all four action buttons disabled.
			btnSfoglia.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					getBtnControlla().setEnabled(false);
					getBtnAutentica().setEnabled(false);
					getBtnStampa().setEnabled(false);
					getBtnStampaAccessibile().setEnabled(false);
					getTxtNomeFile().setText("");
					getTestoRiepilogoJTA().setText("");
					getTestoDettagliJTA().setText("");
					getBarra().setValue(0);
					// The AWT FileDialog is modal, so the lines below run only after the user has
					// closed it.
					getDLG1().setVisible(true);
					if (getDLG1().getFile() != null && getDLG1().getFile().trim().length() > 0)
					{
						// The directory is joined to the file name without a separator, relying on
						// getDirectory ending with one.
						getTxtNomeFile().setText(getDLG1().getDirectory().trim() + getDLG1().getFile().trim());
					}
					if (getTxtNomeFile().getText().trim().length() > 0)
					{
						getBtnControlla().setEnabled(true);
						getBtnAutentica().setEnabled(true);
						getBtnStampa().setEnabled(true);
						getBtnStampaAccessibile().setEnabled(true);
					}
				}
			});
		}
		return btnSfoglia;
	}

	/**
	 * Metodo restituisce l'oggetto JProgressBar JProgressBar Barra
	 * 
	 * @return JProgressBar
	 */
	private JProgressBar getBarra()
	{
		if (ivjBarra == null)
		{
			ivjBarra = new JProgressBar();
			ivjBarra.setName("Barra");
			ivjBarra.setVisible(true);
			ivjBarra.setPreferredSize(new Dimension(250, 16));
			ivjBarra.setMinimumSize(new Dimension(250, 16));
			ivjBarra.setMaximumSize(new Dimension(250, 16));
		}
		return ivjBarra;
	}

	/**
	 * Metodo restituisce l'oggetto JButton JButton btnAnnulla
	 * 
	 * @return JButton
	 */
	private JButton getBtnAnnulla()
	{
		if (btnAnnulla == null)
		{
			btnAnnulla = new JButton();
			btnAnnulla.setName("AnnullaJB");
			btnAnnulla.setOpaque(true);
			btnAnnulla.setText("Annulla");
			btnAnnulla.setEnabled(false);

			btnAnnulla.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Only raises CtrlFile's cancel flag; the worker thread still runs to its end
					// and restores the buttons there.
					CtrlFile.setAnnulla(new Boolean(true));
					getBtnAnnulla().setEnabled(false);
				}
			});
		}
		return btnAnnulla;
	}

	/**
	 * Metodo restituisce l'oggetto JButton JButton btnControlla
	 * 
	 * @return JButton
	 */
	private JButton getBtnControlla()
	{
		if (btnControlla == null)
		{
			btnControlla = new JButton();
			btnControlla.setName("btnControlla");
			btnControlla.setOpaque(true);
			btnControlla.setText("Controlla");
			btnControlla.setEnabled(false);

			btnControlla.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// The autentica flag is set on CtrlFile before the threads start; this handler
					// and the "Controlla e Autentica" one differ only in this value.
					CtrlFile.setAutentica(new Boolean(false));
					getBtnControlla().setEnabled(false);
					getBtnAutentica().setEnabled(false);
					String tmpDir = System.getProperty("java.io.tmpdir");
					if (tmpDir == null || tmpDir.trim().length() == 0)
					{
						tmpDir = System.getProperty("user.dir");
					}
					// The polling thread is started before the worker. tr1 gets no arguments, so
					// it only drives the bar, while tr2 runs the check.
					Esegui tr1 = new Esegui();
					tr1.start();
					String[] argomenti = new String[3];
					argomenti[0] = getTxtNomeFile().getText();
					argomenti[1] = tmpDir + "/ChkF24.dgn";
					argomenti[2] = "";
					Esegui tr2 = new Esegui();
					tr2.start(argomenti);
				}
			});
		}
		return btnControlla;
	}

	/**
	 * Metodo restituisce l'oggetto JButton JButton btnAutentica
	 * 
	 * @return JButton
	 */
	private JButton getBtnAutentica()
	{
		if (btnAutentica == null)
		{
			btnAutentica = new JButton();
			btnAutentica.setName("btnAutentica");
			btnAutentica.setOpaque(true);
			btnAutentica.setText("Controlla e Autentica");
			btnAutentica.setEnabled(false);

			btnAutentica.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					CtrlFile.setAutentica(new Boolean(true));
					getBtnControlla().setEnabled(false);
					getBtnAutentica().setEnabled(false);
					String tmpDir = System.getProperty("java.io.tmpdir");
					if (tmpDir == null || tmpDir.trim().length() == 0)
					{
						tmpDir = System.getProperty("user.dir");
					}
					Esegui tr1 = new Esegui();
					tr1.start();
					String[] argomenti = new String[3];
					argomenti[0] = getTxtNomeFile().getText();
					argomenti[1] = tmpDir + "/ChkF24.dgn";
					argomenti[2] = "";
					Esegui tr2 = new Esegui();
					tr2.start(argomenti);
				}
			});
		}
		return btnAutentica;
	}

	/**
	 * Metodo restituisce l'oggetto JButton JButton btnStampa
	 * 
	 * @return JButton
	 */
	private JButton getBtnStampa()
	{
		if (btnStampa == null)
		{
			btnStampa = new JButton();
			btnStampa.setName("btnStampa");
			btnStampa.setOpaque(true);
			btnStampa.setText("Stampa");
			btnStampa.setEnabled(false);

			btnStampa.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// Generazione PDF Modello F24

						// Acquisizione solo del nome file e creazione F24Printer
						FactoryF24 fact = null;
						// CtrlFile.isF24 chooses the reader: FactoryF24 for that case, otherwise
						// FactoryF77, which the assignment shows is a FactoryF24 subtype.
						if (CtrlFile.isF24(getTxtNomeFile().getText()))
						{
							fact = new FactoryF24(getTxtNomeFile().getText());
						}
						else
						{
							fact = new FactoryF77(getTxtNomeFile().getText());
						}

						File f;
						// Relative path, so the PDF is written to the process working directory
						// and any earlier file there is deleted first.
						f = new File("F24Printer.PDF");
						if (f.exists())
						{
							f.delete();
						}
						// Defaults to "IT" when nothing is selected; otherwise the selected Item's
						// getItemHide value is passed to F24Printer.Lingua.getFromValue.
						String lingua = "IT";
						if (getCboLingua().getSelectedItem() != null)
						{
							lingua = ((Item) getCboLingua().getSelectedItem()).getItemHide().toString();
						}
						F24Printer print = new F24Printer(fact);
						print.creaFilePdf(f.getAbsolutePath(), 1, true, F24Printer.Lingua.getFromValue(lingua));
					}
					catch (CtrlSysException e1)
					{
						e1.printStackTrace();
						// A blank or null message falls back to the exception's class name, so the
						// dialog is never empty.
						String msg = e1.getMessage() == null ? "" : e1.getMessage();
						if (msg.trim().isEmpty())
						{
							msg = e1.getClass().getName();
						}
						JOptionPane.showMessageDialog(null, msg, "Stampa Modello F24 in formato PDF", JOptionPane.ERROR_MESSAGE);
					}
				}
			});
		}
		return btnStampa;
	}

	/**
	 * Metodo restituisce l'oggetto JButton JButton btnStampaAccessibile
	 * 
	 * @return JButton
	 */
	private JButton getBtnStampaAccessibile()
	{
		if (btnStampaAccessibile == null)
		{
			btnStampaAccessibile = new JButton();
			btnStampaAccessibile.setName("btnStampaAccessibile");
			btnStampaAccessibile.setOpaque(true);
			btnStampaAccessibile.setText("Crea Pdf accessibile");
			btnStampaAccessibile.setEnabled(false);

			btnStampaAccessibile.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// Generazione PDF Accessibile

						// Acquisizione solo del nome file e creazione F24Printer
						FactoryF24 fact = null;
						// Same reader choice as the Stampa handler; only the output file name and
						// the F24Printer method called differ.
						if (CtrlFile.isF24(getTxtNomeFile().getText()))
						{
							fact = new FactoryF24(getTxtNomeFile().getText());
						}
						else
						{
							fact = new FactoryF77(getTxtNomeFile().getText());
						}

						File f;
						f = new File("F24Accessibile.PDF");
						if (f.exists())
						{
							f.delete();
						}
						String lingua = "IT";
						if (getCboLingua().getSelectedItem() != null)
						{
							lingua = ((Item) getCboLingua().getSelectedItem()).getItemHide().toString();
						}
						F24Printer print = new F24Printer(fact);
						print.creaFilePdfAccessibile(f.getAbsolutePath(), true, F24Printer.Lingua.getFromValue(lingua));
					}
					catch (CtrlSysException e1)
					{
						e1.printStackTrace();
						String msg = e1.getMessage() == null ? "" : e1.getMessage();
						if (msg.trim().isEmpty())
						{
							msg = e1.getClass().getName();
						}
						JOptionPane.showMessageDialog(null, msg, "Stampa PDF accessibile", JOptionPane.ERROR_MESSAGE);
					}
				}
			});
		}
		return btnStampaAccessibile;
	}

	/**
	 * Metodo restituisce l'oggetto JScrollPane DettagliJSP
	 * 
	 * @return JScrollPane
	 */
	private JScrollPane getDettagliJSP()
	{
		if (ivjDettagliJSP == null)
		{
			ivjDettagliJSP = new JScrollPane();
			ivjDettagliJSP.setName("DettagliJSP");
			ivjDettagliJSP.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			ivjDettagliJSP.setMinimumSize(new Dimension(15, 19));
			ivjDettagliJSP.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			ivjDettagliJSP.setVisible(true);
			ivjDettagliJSP.setMaximumSize(new Dimension(15, 19));
			ivjDettagliJSP.setPreferredSize(new Dimension(15, 19));
			ivjDettagliJSP.setFont(new Font("sansserif", 0, 12));
			ivjDettagliJSP.setEnabled(true);
			// The nested getter call returns the field assigned just above, because it is no
			// longer null, so no second scroll pane is built.
			getDettagliJSP().setViewportView(getTestoDettagliJTA());
		}
		return ivjDettagliJSP;
	}

	/**
	 * Metodo restituisce l'oggetto FileDialog FileDialog DLG1
	 * 
	 * @return FileDialog
	 */
	private FileDialog getDLG1()
	{
		if (ivjDLG1 == null)
		{
			ivjDLG1 = new FileDialog(this);
			ivjDLG1.setName("DLG1");
			ivjDLG1.setLayout(null);
		}
		return ivjDLG1;
	}

	/**
	 * Metodo restituisce l'oggetto JLabel JLabel NomeFileJL
	 * 
	 * @return JLabel
	 */
	private JLabel getLblNomeFile()
	{
		if (lblNomeFile == null)
		{
			lblNomeFile = new JLabel();
			lblNomeFile.setName("NomeFileJL");
			// Style 3 is Font.BOLD combined with Font.ITALIC.
			lblNomeFile.setFont(new Font("sansserif", 3, 12));
			lblNomeFile.setText("Nome del File da Controllare:");
		}
		return lblNomeFile;
	}

	/**
	 * Metodo restituisce l'oggetto JTextField JTextField NomeFileJTF
	 * 
	 * @return JTextField
	 */
	private JTextField getTxtNomeFile()
	{
		if (txtNomeFile == null)
		{
			txtNomeFile = new JTextField();
			txtNomeFile.setName("NomeFileJTF");
		}
		return txtNomeFile;
	}

	/**
	 * Metodo restituisce l'oggetto JScrollPane RiepilogoJSP
	 * 
	 * @return JScrollPane
	 */
	private JScrollPane getRiepilogoJSP()
	{
		if (ivjRiepilogoJSP == null)
		{
			ivjRiepilogoJSP = new JScrollPane();
			ivjRiepilogoJSP.setName("RiepilogoJSP");
			ivjRiepilogoJSP.setOpaque(true);
			ivjRiepilogoJSP.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			ivjRiepilogoJSP.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			ivjRiepilogoJSP.setVisible(true);
			ivjRiepilogoJSP.setFont(new Font("sansserif", 0, 12));
			ivjRiepilogoJSP.setEnabled(true);
			// As in getDettagliJSP, the field is already set, so this call returns the same pane
			// that is wrapping the summary text area.
			getRiepilogoJSP().setViewportView(getTestoRiepilogoJTA());
		}
		return ivjRiepilogoJSP;
	}

	/**
	 * Return the SelezioneJP property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getSelezioneJP()
	{
		if (ivjSelezioneJP == null)
		{
			ivjSelezioneJP = new JPanel();
			GridBagConstraints gbcNomeFileJL = new GridBagConstraints();
			gbcNomeFileJL.gridy = 0;
			gbcNomeFileJL.gridx = 0;
			gbcNomeFileJL.anchor = GridBagConstraints.WEST;
			gbcNomeFileJL.insets = new Insets(4, 4, 4, 4);
			gbcNomeFileJL.gridwidth = 4;
			GridBagConstraints gbcNomeFileJTF = new GridBagConstraints();
			gbcNomeFileJTF.gridy = 1;
			gbcNomeFileJTF.gridx = 0;
			gbcNomeFileJTF.anchor = GridBagConstraints.WEST;
			// The text field spans columns 0 to 3, and its right inset of 72 leaves room for the
			// 70-pixel Sfoglia button placed at column 3 of the same row.
			gbcNomeFileJTF.insets = new Insets(4, 4, 4, 72);
			gbcNomeFileJTF.fill = GridBagConstraints.HORIZONTAL;
			gbcNomeFileJTF.weightx = 1.0D;
			gbcNomeFileJTF.gridwidth = 4;
			GridBagConstraints gbcBtnSfoglia = new GridBagConstraints();
			gbcBtnSfoglia.gridy = 1;
			gbcBtnSfoglia.gridx = 3;
			gbcBtnSfoglia.anchor = GridBagConstraints.EAST;
			gbcBtnSfoglia.insets = new Insets(4, 4, 4, 4);
			gbcBtnSfoglia.gridwidth = 1;
			// Row 2 holds Annulla, Controlla, Autentica and Stampa in columns 0 to 3, with equal
			// weightx so extra width is shared between them.
			GridBagConstraints gbcBtnAnnulla = new GridBagConstraints();
			gbcBtnAnnulla.gridy = 2;
			gbcBtnAnnulla.gridx = 0;
			gbcBtnAnnulla.anchor = GridBagConstraints.CENTER;
			gbcBtnAnnulla.insets = new Insets(4, 4, 4, 4);
			gbcBtnAnnulla.weightx = 1.0D;
			GridBagConstraints gbcBtnControlla = new GridBagConstraints();
			gbcBtnControlla.gridy = 2;
			gbcBtnControlla.gridx = 1;
			gbcBtnControlla.anchor = GridBagConstraints.CENTER;
			gbcBtnControlla.insets = new Insets(4, 4, 4, 4);
			gbcBtnControlla.weightx = 1.0D;
			GridBagConstraints gbcBtnAutentica = new GridBagConstraints();
			gbcBtnAutentica.gridy = 2;
			gbcBtnAutentica.gridx = 2;
			gbcBtnAutentica.anchor = GridBagConstraints.CENTER;
			gbcBtnAutentica.insets = new Insets(4, 4, 4, 4);
			gbcBtnAutentica.weightx = 1.0D;
			GridBagConstraints gbcBtnStampa = new GridBagConstraints();
			gbcBtnStampa.gridy = 2;
			gbcBtnStampa.gridx = 3;
			gbcBtnStampa.anchor = GridBagConstraints.CENTER;
			gbcBtnStampa.insets = new Insets(4, 4, 4, 4);
			gbcBtnStampa.weightx = 1.0D;
			// Row 3 puts the language label, its combo box and the accessible-PDF button in
			// columns 0 to 2.
			GridBagConstraints gbcLblLingua = new GridBagConstraints();
			gbcLblLingua.gridy = 3;
			gbcLblLingua.gridx = 0;
			gbcLblLingua.anchor = GridBagConstraints.EAST;
			gbcLblLingua.insets = new Insets(4, 4, 4, 4);
			gbcLblLingua.weightx = 1.0D;
			GridBagConstraints gbcCboLingua = new GridBagConstraints();
			gbcCboLingua.gridy = 3;
			gbcCboLingua.gridx = 1;
			gbcCboLingua.anchor = GridBagConstraints.CENTER;
			gbcCboLingua.insets = new Insets(4, 4, 4, 4);
			gbcCboLingua.fill = GridBagConstraints.HORIZONTAL;
			GridBagConstraints gbcBtnStampaAccessibile = new GridBagConstraints();
			gbcBtnStampaAccessibile.gridy = 3;
			gbcBtnStampaAccessibile.gridx = 2;
			gbcBtnStampaAccessibile.anchor = GridBagConstraints.WEST;
			gbcBtnStampaAccessibile.insets = new Insets(4, 4, 4, 4);
			gbcBtnStampaAccessibile.weightx = 1.0D;
			GridBagConstraints gbcBarra = new GridBagConstraints();
			gbcBarra.gridy = 4;
			gbcBarra.gridx = 0;
			gbcBarra.gridwidth = 5;
			gbcBarra.insets = new Insets(4, 4, 4, 4);
			gbcBarra.fill = GridBagConstraints.HORIZONTAL;
			gbcBarra.weightx = 1.0D;
			// The spacer in the last row is the only cell with weighty, so it takes all extra
			// height and keeps the controls at the top.
			GridBagConstraints gbcLblSpacer = new GridBagConstraints();
			gbcLblSpacer.gridy = 5;
			gbcLblSpacer.gridx = 0;
			gbcLblSpacer.insets = new Insets(4, 4, 4, 4);
			gbcLblSpacer.fill = GridBagConstraints.BOTH;
			gbcLblSpacer.gridwidth = 5;
			gbcLblSpacer.weightx = 1.0D;
			gbcLblSpacer.weighty = 1.0D;
			ivjSelezioneJP.setName("SelezioneJP");
			ivjSelezioneJP.setLayout(new GridBagLayout());
			ivjSelezioneJP.add(getLblNomeFile(), gbcNomeFileJL);
			ivjSelezioneJP.add(getTxtNomeFile(), gbcNomeFileJTF);
			ivjSelezioneJP.add(getBtnSfoglia(), gbcBtnSfoglia);
			ivjSelezioneJP.add(getBtnAnnulla(), gbcBtnAnnulla);
			ivjSelezioneJP.add(getBtnControlla(), gbcBtnControlla);
			ivjSelezioneJP.add(getBtnAutentica(), gbcBtnAutentica);
			ivjSelezioneJP.add(getBtnStampa(), gbcBtnStampa);
			ivjSelezioneJP.add(getLblLingua(), gbcLblLingua);
			ivjSelezioneJP.add(getCboLingua(), gbcCboLingua);
			ivjSelezioneJP.add(getBtnStampaAccessibile(), gbcBtnStampaAccessibile);
			ivjSelezioneJP.add(getBarra(), gbcBarra);
			ivjSelezioneJP.add(getLblSpacer(), gbcLblSpacer);
			ivjSelezioneJP.setBackground(GUIParms.ApplBackground);
			ivjSelezioneJP.setFont(new Font("sansserif", 0, 12));
		}
		return ivjSelezioneJP;
	}

	/**
	 * Return the TabulatoreJTP property value.
	 * 
	 * @return javax.swing.JTabbedPane
	 */
	private JTabbedPane getTabulatoreJTP()
	{
		if (ivjTabulatoreJTP == null)
		{
			ivjTabulatoreJTP = new JTabbedPane();
			ivjTabulatoreJTP.setName("TabulatoreJTP");
			ivjTabulatoreJTP.setOpaque(true);
			ivjTabulatoreJTP.setBackground(GUIParms.ApplBackground);
			// The tab indexes 0, 1 and 2 passed to insertTab must match those given to
			// setBackgroundAt.
			ivjTabulatoreJTP.insertTab("Selezione File", null, getSelezioneJP(), null, 0);
			ivjTabulatoreJTP.setBackgroundAt(0, Color.lightGray);
			ivjTabulatoreJTP.insertTab("Riepilogo Elaborazione", null, getRiepilogoJSP(), null, 1);
			ivjTabulatoreJTP.setBackgroundAt(1, Color.lightGray);
			ivjTabulatoreJTP.insertTab("Dettaglio Errori", null, getDettagliJSP(), null, 2);
			ivjTabulatoreJTP.setBackgroundAt(2, Color.lightGray);
		}
		return ivjTabulatoreJTP;
	}

	/**
	 * Metodo restituisce l'oggetto JTextArea TestoDettagliJTA
	 * 
	 * @return JTextArea
	 */
	private JTextArea getTestoDettagliJTA()
	{
		if (ivjTestoDettagliJTA == null)
		{
			ivjTestoDettagliJTA = new JTextArea();
			ivjTestoDettagliJTA.setName("TestoDettagliJTA");
			ivjTestoDettagliJTA.setText("");
			ivjTestoDettagliJTA.setBounds(0, 0, 15, 19);
			ivjTestoDettagliJTA.setEditable(false);
		}
		return ivjTestoDettagliJTA;
	}

	/**
	 * Metodo restituisce l'oggetto JTextArea JtextArea TestoRiepilogoJTA
	 * 
	 * @return JTextArea
	 */
	private JTextArea getTestoRiepilogoJTA()
	{
		if (ivjTestoRiepilogoJTA == null)
		{
			ivjTestoRiepilogoJTA = new JTextArea();
			ivjTestoRiepilogoJTA.setName("TestoRiepilogoJTA");
			ivjTestoRiepilogoJTA.setLineWrap(false);
			ivjTestoRiepilogoJTA.setBounds(0, 0, 15, 19);
			ivjTestoRiepilogoJTA.setEditable(false);
			ivjTestoRiepilogoJTA.setMaximumSize(new Dimension(15, 19));
		}
		return ivjTestoRiepilogoJTA;
	}

	/**
	 * Inizializza il frame.
	 */
	private void initialize()
	{
		try
		{
			// The date from CtrlFile.getApplData must be in ddMMyyyy form; on a ParseException,
			// Context.initialize is skipped and startup continues.
			SimpleDateFormat frm = new SimpleDateFormat("ddMMyyyy");
			Date appMsgVers = frm.parse(CtrlFile.getApplData());
			Context.initialize("F24OnLine", CtrlFile.getApplVers(), appMsgVers);
		}
		catch (ParseException e2)
		{
		}
		GUIParms.refresh();
		// The length check keeps substring(0, 7) in range; an os.name beginning with "Windows"
		// selects the Windows look and feel, and any failure keeps the default.
		if (System.getProperty("os.name").length() > 6 && System.getProperty("os.name").substring(0, 7).equalsIgnoreCase("Windows"))
		{
			try
			{
				UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
			}
			catch (Exception e)
			{
			}
		}
		this.setName("PnlMain");
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setTitle("Flussi F24 On-Line - Validazione File ");
		this.setForeground(GUIParms.ApplForeground);
		this.setResizable(true);
		// The icon comes from Context, which is initialized only if the date above parsed.
		this.setSize(800, 600);
		this.setIconImage(Context.getIcon("F24Prog/Resources/F24Icon.png").getImage());
		this.setBackground(GUIParms.ApplBackground);
		this.setContentPane(getTabulatoreJTP());
		// Closing the window ends the whole JVM through System.exit, not just this frame.
		this.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				pnlMain_WindowClosed();
			}
		});
	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *        an array of command-line arguments
	 */
	public static void main(java.lang.String[] args)
	{
		try
		{
			PnlControlli aPnlMain;
			aPnlMain = new PnlControlli();
			aPnlMain.setVisible(true);
			// The bar is hidden right after startup and is made visible only by the worker thread
			// during a check.
			aPnlMain.getBarra().setVisible(false);
		}
		catch (Throwable exception)
		{
			System.err.println("Eccezione verificatasi in main()");
			exception.printStackTrace(System.out);
		}
	}

	private void pnlMain_WindowClosed()
	{
		System.exit(0);
	}

	private JLabel getLblSpacer()
	{
		if (lblSpacer == null)
		{
			lblSpacer = new JLabel();
			lblSpacer.setText("");
		}
		return lblSpacer;
	}

	private JLabel getLblLingua()
	{
		if (lblLingua == null)
		{
			lblLingua = new JLabel();
			lblLingua.setForeground(GUIParms.lblForeground);
			lblLingua.setFont(GUIParms.lblFont);
			lblLingua.setText("Lingua del Modello F24");
		}
		return lblLingua;
	}

	private JComboBox getCboLingua()
	{
		if (cboLingua == null)
		{
			cboLingua = new JComboBox();
			cboLingua.setMaximumSize(new Dimension(32767, 22));
			cboLingua.setMinimumSize(new Dimension(125, 22));
			cboLingua.setPreferredSize(new Dimension(125, 22));
			// Selecting index 0 makes Italiano the default, so the print handlers start from the
			// "IT" code.
			cboLingua.setModel(this.getDocLingue());
			this.getDocLingue().setSelectedIndex(0);
			cboLingua.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Reads the selected Item from the combo box model.
					ComboBoxDoc mod = (ComboBoxDoc) cboLingua.getModel();
					Item elem = (Item) mod.getSelectedItem();
				}
			});
		}
		return cboLingua;
	}

	private ComboBoxDoc getDocLingue()
	{
		if (docLingue == null)
		{
			// Inizializzo il documento con i dati
			Vector<Item> vLingue = new Vector<Item>();
			// Each Item is built from a label and a code, and the code ("IT", "SL" or "DE")
			// matches the "IT" default used by the print handlers.
			vLingue.addElement(new Item("Italiano", "IT"));
			vLingue.addElement(new Item("Sloveno", "SL"));
			vLingue.addElement(new Item("Tedesco", "DE"));

			docLingue = new ComboBoxDoc(vLingue);
		}
		return docLingue;
	}
}
