/*
 * Swing dialog that lists the PDF files of one directory and opens the chosen one through
 * HelpOnLine. The constructor builds the widgets lazily through the get methods, then lists the
 * directory and fills the list. The display list and ElencoFiles share indices, which is how Apri
 * maps a row back to its real file name. If the directory cannot be listed, closeMe is set and
 * showAndGetFileName returns without showing the dialog. Selection drives whether the Apri button
 * is enabled, and Annulla or closing the window clear fileName before disposing.
 */
package talvalix.BQJAA000.utility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.FilenameFilter;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import talvalix.utility.Context;
import talvalix.utility.HelpOnLine;
import talvalix.utility.Logger;

//*************************************************************************
public class ListaPDF extends JDialog {
	private static final long serialVersionUID = 5017469502644604731L;
	private JFrame OWNER = null;
	private JPanel mainPanel = null;
	private JScrollPane scroll = null;
	private JLabel labC1 = null;
	private JPanel panButCenter = null;
	private JButton butOpen = null;
	private JButton butCancel = null;
	private JTextField campo = null;
	private JList list = null;
	/**
	 * Display text of the last non-empty selection; reset to "" when the selection is cleared.
	 */
	private String valLista = "";
	/**
	 * Real file name picked with Apri; set to null by Annulla and by closing the window, and
	 * returned by showAndGetFileName.
	 */
	private String fileName = null;
	/**
	 * Set only when the directory listing returns null; tells showAndGetFileName not to show the
	 * dialog.
	 */
	public boolean closeMe = false;
	/**
	 * Directory to list; Apri joins it to the file name without adding a separator, so it must
	 * already end with one.
	 */
	private String helpDir = "";
	/**
	 * Raw names from the directory listing, in the same order as the rows of the list.
	 */
	private String[] ElencoFiles = null;
    // Configuration properties
	public static final int OPEN_DIALOG = 0;
	public static final String dlgType="Visualizza Report Precedenti";
	/**
	 * The static style values are read when each component is first created, so changing them
	 * affects only dialogs built afterwards.
	 */
	public static Color lblForeground = new Color(160,0,0);
	public static Font lblFont = new Font("serif", Font.BOLD, 14);
	public static Color txtBackground = new Color(255, 255, 255);
	public static Color txtForeground = new Color(0, 0, 150);
	public static Font  txtFont = new Font("serif", Font.BOLD, 14);
	public static Color pnlBackground = new Color(239, 237, 254);
	public static Color btnBackground = new Color(227, 224, 254);
	public static Color btnForeground = new Color(0, 0, 130);
	public static Font btnFont = new Font("serif", Font.BOLD, 14);



	
	// file filter: solo file PDF.
	public class DichFilter implements FilenameFilter
	{
		public boolean accept(File dir, String name)
		{
			// Case-insensitive match on the extension, so "guida.pdf" and "GUIDA.PDF" both pass.
			return (name.toUpperCase().endsWith(".PDF"));
		}
	}

	// renderer per la lista dei file
	private static class FileCellRenderer
						extends DefaultListCellRenderer {

		private static final long serialVersionUID = -3512260378599213597L;

		/**
		 * One renderer label is reused for every row; the icon folder is "prog" when the running
		 * application's id is F24EP and "F24Prog" otherwise.
		 */
		public FileCellRenderer() {
			setIcon(Context.getIcon((
				Context.getMainApplication().applId.equals("F24EP")
				? "prog" : "F24Prog")
				+ "/Resources/pdf_icon.gif"
				));
			// Rows show this font, not the txtFont set on the list, because
			// getListCellRendererComponent never resets it.
			setFont(new Font("serif", Font.PLAIN, 12));
		}
		/**
		 * Overrides the default without calling super, so only colours and text change per row;
		 * the icon and font from the constructor stay the same for all rows.
		 */
		public Component getListCellRendererComponent(
			JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
			if (isSelected) {
				this.setBackground(list.getSelectionBackground());
				this.setForeground(list.getSelectionForeground());
			} else {
				this.setBackground(list.getBackground());
				this.setForeground(list.getForeground());
			}
			// A null value renders as an empty row.
			this.setText(value == null ? ""
										: value.toString());
			return this;
		}
	}
	
//===================================================================
	public ListaPDF(JFrame owner, String title, boolean modal, String pathDir) {
		super(owner, title, modal);
		OWNER = owner;
		this.helpDir = pathDir;
		// initialize runs inside the constructor, so the file list, or the "no documents" message,
		// is produced before the caller gets the dialog.
		initialize();
	}
//---------------------------------------------------------------------	
	private void initialize() {
		try {
			setName("DlgEsito");
            setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			setSize(350, 250);
			setContentPane(getMainPanel());
			// Closing the window clears fileName and disposes through closeDialog, the same as
			// Annulla.
			addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					fileName = null;
					closeDialog();
				};
			});
			
		} catch (java.lang.Throwable ivjExc) {
			// The error is only logged; the method goes on to list the directory.
			handleException(ivjExc);
		}
		
		// elenco files
		File f = new File(helpDir);
     	// File.list returns null when helpDir cannot be listed as a directory, but an empty array
     	// for an empty one, so an empty folder shows an empty list instead of the message.
     	ElencoFiles = f.list(new DichFilter());

		// costruzione lista per visualizzazione
		Vector<String> v = new Vector<String>();
		if (ElencoFiles != null) {
			String appo;
			for (int i=0;i<ElencoFiles.length;i++) {
				appo = ElencoFiles[i];
				// Names are shortened only when "HELP" occurs in the upper-cased directory path
				// after its first character and the third character of the name is '_'. Example:
				// "01_Guida_utente.pdf" becomes "01_Guida_utente", then "Guida_utente", then
				// "Guida utente".
				if (helpDir.toUpperCase().indexOf("HELP") > 0
					&& appo.toUpperCase().endsWith(".PDF")
					&& appo.length() > 3
					&& appo.charAt(2) == '_') {
					// Toglie il prefisso di tre caratteri ("xx_") e l'estensione (".PDF").
					appo = appo.substring(0, appo.length() - 4);
					appo = appo.substring(3);
					// Sostituisce i caratteri '_' con i blank.
					appo = appo.replace('_', ' ');
				}
				// One row is added for every listed file, shortened or not, keeping row i aligned
				// with ElencoFiles[i].
				v.addElement(appo);
			}
			getList().setListData(v);
		} else {
			// Makes showAndGetFileName skip setVisible; the message has already been shown here,
			// during construction.
			closeMe = true;
			JOptionPane.showMessageDialog(OWNER, 
				"Nessun documento disponibile." , 
				"Elenco Documenti" , JOptionPane.INFORMATION_MESSAGE) ;
		}
		// Centred after setSize so the final size is known; this runs even when the dialog will
		// not be shown.
		ScreenUtil.center(this);
	}
//---------------------------------------------------------------------
    private void handleException(Throwable exception) {
        Logger.debug("--------- ECCEZIONE NON TRATTENUTA ---------");
        exception.printStackTrace(System.out);
    }
//---------------------------------------------------------------------
	public void closeDialog() {
		// Hides and releases the dialog; if it is modal, this also ends the blocking
		// setVisible(true) call in showAndGetFileName.
		setVisible(false);
		dispose();
	}
//---------------------------------------------------------------------
	public String getFileLista(String valueSelected) {
		// Returns its argument unchanged.
		return valueSelected;
	}
//---------------------------------------------------------------------
	public JList getList() {
		// Built once on the first call; later calls return the same list, which the selection
		// listener compares against the event source.
		if (list == null) {
			list = new JList();
			list.setCellRenderer(new FileCellRenderer());
			// A fixed height spares the list from asking the renderer to size each row.
			list.setFixedCellHeight(18);
			list.setBackground(txtBackground);
			list.setForeground(txtForeground);
			list.setFont(txtFont);
			list.addListSelectionListener(
			   new javax.swing.event.ListSelectionListener() {
					public void valueChanged(
						javax.swing.event.ListSelectionEvent e) {

						// se non e' sotto selezione
						if (!e.getValueIsAdjusting()) {
							if (e.getSource()==list) {
								// Blank rows count as no selection; Apri is enabled only for a
								// real row, which keeps the index valid when it is pressed.
								if (list.getSelectedValue()!=null 
									&& !((String)list.getSelectedValue()).equals("")) {
									valLista = (String)list.getSelectedValue();
									if (campo != null) {
										// campo is written only when it has been set.
										campo.setText(valLista);
									}
									if (butOpen!=null) {
										butOpen.setEnabled(true);
									}
								} else {
									valLista = "";
									if (butOpen!=null) {
										butOpen.setEnabled(false);
									}
									// Clearing fires one more event with no selected value, which
									// lands in this branch again and leaves the state unchanged.
									list.clearSelection();
								}
							}
						}//Selezione
					}
			    }
			);
		}
		return list;
	}
//---------------------------------------------------------------------
    private JPanel initializeButtonPanel() {
		if(panButCenter==null) {
			panButCenter=new JPanel();
			// Apri sits in column 1 and Annulla in column 0, so Annulla appears on the left; equal
			// weightx splits spare width between them.
			GridBagConstraints consGridBagConstraints2 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints1 = new GridBagConstraints();
			consGridBagConstraints2.insets = new Insets(5, 5, 5, 5);
			consGridBagConstraints2.gridy = 0;
			consGridBagConstraints2.gridx = 0;
			consGridBagConstraints2.weightx = 1.0;
			consGridBagConstraints1.insets = new Insets(5, 5, 5, 5);
			consGridBagConstraints1.gridy = 0;
			consGridBagConstraints1.gridx = 1;
			consGridBagConstraints1.weightx = 1.0;
			panButCenter.setLayout(new GridBagLayout());
			panButCenter.add(getButOpen(), consGridBagConstraints1);
			panButCenter.add(getButCancel(), consGridBagConstraints2);
			// Non-opaque, so the main panel's background shows behind the buttons.
			panButCenter.setOpaque(false);
		}
        return panButCenter;
    }
//---------------------------------------------------------------------
	public String showAndGetFileName() {
		// For a modal dialog, setVisible blocks until closeDialog or a window close hides it, and
		// fileName is read afterwards. A non-modal dialog returns at once with the current value.
		if (!closeMe) {
			setVisible(true);
		}
		return fileName;
	}
//---------------------------------------------------------------------
	public JButton getButCancel() {
		if (butCancel == null) {
			butCancel = new JButton("Annulla");
			butCancel.setActionCommand("Annulla");
			butCancel.setOpaque(true);
			butCancel.setBackground(btnBackground);
			butCancel.setForeground(btnForeground);
			butCancel.setFont(btnFont);
			// Minimum, maximum and preferred size are all 80x25, so both buttons keep the same
			// size whatever their label.
			butCancel.setMaximumSize(new Dimension(80, 25));
			butCancel.setMinimumSize(new Dimension(80, 25));
			butCancel.setPreferredSize(new Dimension(80, 25));
			butCancel.setMargin(new Insets(2,2,2,2));
			butCancel.addActionListener(
					new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
							// Non Seleziona nessun report
							fileName = null;
							closeDialog();
						}
					}
			);
		}
		return butCancel;
	}
//---------------------------------------------------------------------
	public JButton getButOpen() {
		if (butOpen == null) {
			butOpen = new JButton("   Apri   ");
			butOpen.setActionCommand("Apri");
			// Starts disabled; the list's selection listener enables it once a non-empty row is
			// chosen.
			butOpen.setEnabled(false);
			butOpen.setOpaque(true);
			butOpen.setBackground(btnBackground);
			butOpen.setForeground(btnForeground);
			butOpen.setFont(btnFont);
			butOpen.setPreferredSize(new Dimension(80, 25));
			butOpen.setMaximumSize(new Dimension(80, 25));
			butOpen.setMinimumSize(new Dimension(80, 25));
			butOpen.setMargin(new Insets(2,2,2,2));
			butOpen.addActionListener(
					new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
							// Apre il documento selezionato
                            fileName = ElencoFiles[getList().getSelectedIndex()];
							// The int returned by HelpOnLine is ignored here.
							exOSCmd(helpDir+fileName);
						}
					}
			);
		}
		return butOpen;
	}
//---------------------------------------------------------------------
	public JLabel getLabC1() {
		if (labC1 == null) {
			labC1 = new JLabel();
			labC1.setFont(lblFont);
			labC1.setForeground(lblForeground);
			labC1.setText("Selezionare un file tra quelli presenti nella lista.");
			labC1.setOpaque(false);
		}
		return labC1;
	}
//---------------------------------------------------------------------
	public JScrollPane getScroll() {
		if (scroll == null) {
			try {
				scroll = new JScrollPane();
				scroll.setName("PnlLista");
				scroll.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				scroll.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
				// getScroll() returns the field assigned above, since it is no longer null, so
				// this does not recurse.
				getScroll().setViewportView(getList());
				scroll.setMinimumSize(new Dimension(100,100));
				scroll.setPreferredSize(new Dimension(100,100));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return scroll;
	}
//---------------------------------------------------------------------
	public JPanel getMainPanel() {
		// Built once; adding the label, scroll pane and button panel here triggers their own lazy
		// creation.
		if(mainPanel == null) {
			mainPanel = new JPanel();
			mainPanel.setLayout(new BorderLayout());
			mainPanel.add(getLabC1(), BorderLayout.NORTH);
			mainPanel.add(getScroll(), BorderLayout.CENTER);
			mainPanel.add(initializeButtonPanel(), BorderLayout.SOUTH);
			mainPanel.setBackground(pnlBackground);
		}
		return mainPanel;
	}
//-------------------------------------------------------------------------------
	 public static int exOSCmd(String docName) {
		// Static, so a document can be opened without a dialog instance; returns whatever
		// HelpOnLine.showDocument returns.
		return HelpOnLine.showDocument(docName);
	 }

}
