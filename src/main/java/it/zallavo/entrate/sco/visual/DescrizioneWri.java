/*
 * Produces the fixed legend that explains each severity marker used in the report and how flagged
 * fields are located; it keeps no state, so every call returns a new buffer with the same text.
 */
package it.zallavo.entrate.sco.visual;

/**
 * Write: metodo per la scrittura sull'output stream del testo per la spiegazione dei codici di errore.
 * 
 *
 *
 */

public class DescrizioneWri implements WRIElement {
	
	
	/**
	 * Default constructor 
	 */
	public DescrizioneWri(){
		// Empty
	}
	
	/**
	 * Write the message into the output stream
	 */
	public StringBuffer createElementWri(){
		// A new buffer on each call lets the caller append to or change the result without
		// affecting later calls.
		StringBuffer retString = new StringBuffer();
		// Several markers listed here are the ones the other writers print: ErrorFornituraWri
		// always uses (****), and ErrorDocumentWri picks (***C), (**), (*) or (***) from the
		// return code, so a marker renamed here must be renamed there as well. Each boxed row is
		// padded to the same width so the right-hand border lines up, and edited text should keep
		// that width. The leading newlines and trailing blank lines keep the legend apart from the
		// report sections around it.
		String descrizioneErrore =   "\n\n " +
		"---------------------------------------------------------------------- \n" +
		"|                   --Descrizione degli errori--                       |\n" + 
		"|                                                                      |\n" + 
		"|(****) Errore che determina lo scarto dell'intera fornitura           |\n" + 
		"|(***)  Errore bloccante che determina lo scarto della dichiarazione.  |\n" + 
		"|       Tale anomalia non consente in ogni caso la trasmissione della  |\n" + 
		"|       dichiarazione                                                  |\n" +
		"|(***C) Errore di entità rilevante che determina lo scarto della       |\n" + 
		"|       dichiarazione. Qualora, in presenza di tali segnalazioni, si   |\n" + 
		"|       intenda comunque procedere alla trasmissione della             |\n" + 
		"|       dichiarazione, è necessario confermare i dati in essa          |\n" + 
		"|       contenuti, avvalendosi delle funzionalità rese disponibili dal |\n" + 
		"|       software utilizzato per la compilazione. Con la 'conferma' si  |\n" + 
		"|       attesta di aver preso visione delle segnalazioni evidenziate   |\n" +
		"|(**E)  Errore rilevante (solo mod. 730) che determina l'esclusione    |\n" + 
		"|       dall'assistenza fiscale                                        |\n" +
		"|(**)   Segnalazione a fronte della quale è stata richiesta la         |\n" + 
		"|       'conferma' della dichiarazione - vedi errori tipo (***C)       |\n" + 
		"|(*)    Segnalazione di anomalia di entità ridotta in presenza della   |\n" + 
		"|       quale la dichiarazione può essere comunque trasmessa           |\n" + 
		"|                                                                      |\n" + 
		"|L'individuazione dei campi segnalati può avvenire in alternativa:     |\n" + 
		"|                                                                      |\n" + 
		"|  .  con una descrizione puntuale del campo (ad es. per i dati        |\n" + 
		"|     anagrafici del dichiarante)                                      |\n" + 
		"|  .  con l'indicazione del quadro, del rigo e della colonna relativi  |\n" + 
		"|     al campo stesso.                                                 |\n" +
		"|                                                                      |\n" +
		" ---------------------------------------------------------------------- \n\n\n"; 
		retString.append(descrizioneErrore);
		
		
		return retString;
	}	

}
