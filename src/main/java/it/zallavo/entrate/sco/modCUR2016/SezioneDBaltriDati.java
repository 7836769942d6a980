package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneDBaltriDati extends Sezione {

	private String valueCfPerc = null;
    private int codError = 0;
	
	/**
	 * codGravError sets the severity of the error checks (5214, 5215, 5216) and picks their code
	 * series.
	 */
	public SezioneDBaltriDati(Trace trace, ContenutoDocumento doc, String percipiente, int  codGravError) {
		super(trace, doc, "DB"); 

		this.valueCfPerc = percipiente;
		this.codError = codGravError;

	}
	
	@Override
	protected void liquidaComponente() {
		
		String riga = "001";
		// When codError is not CONFERMA, the error codes move up by 100 (5214 becomes 5314). The
		// warnings 5046, 5217 and 5218 keep fixed codes.
		int codMessErr= codError == d.getInf().CONFERMA ? 0: 100;
		
		
		/*
		 * Controllare che l'importo indicato nella colonna 2 sia al massimo pari a quello indicato nella colonna 1.
		 * In caso negativo emettere il messaggio "5046 - Premio di risultato"
		 */
		if (doc.dich.esisteCampo(quadro, riga, "452", "00000001")) {
			double importoColonna2 = D(quadro + riga + "452" + "00000001");
			double importoColonna1 = D(quadro + riga + "451" + "00000001");
			// Limit plus 1 as a rounding tolerance. A column 2 of 1001 against a column 1 of 1000
			// is accepted.
			if (importoColonna2 > importoColonna1 + 1) {
				DIA(d.getInf().WARNING_CONTROLLI, "5046", quadro + riga + "452" + "00000001", "", "", "", valueCfPerc);
			}
		}
		/*
		 * Controllare che l'importo indicato nella colonna 2 sia al massimo pari a quello indicato nella colonna 1. 
		 * In caso negativo emettere l'errore "5214" - Flessibilità in uscita
		 */
		if (doc.dich.esisteCampo(quadro, riga, "462", "00000001")) {
			double importoColonna2 = D(quadro + riga + "462" + "00000001");
			double importoColonna1 = D(quadro + riga + "461" + "00000001");
			if (importoColonna2 > importoColonna1 + 1)
				DIA(codError, (5214 +codMessErr) + "", quadro + riga + "462" + "00000001", "", "", "", valueCfPerc);
		}

		/*
		 * La sezione è ammessa solo se riferita ad un anno di imposta non successivo al 2015.
		 * In caso contrario emettere l'avviso bloccante "5217 - Sezione non ammessa nel modello in esame".
		 */
		if (I(quadro + riga + "470" + "00000001") > 2015) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5217", quadro + riga + "470" + "00000001", "", "", "", valueCfPerc);
		}
		/*
		 * Controllare che l’importo indicato nella colonna 2 sia al massimo pari a quello della colonna 21. 
		 * In caso negativo emettere l'errore "5215" - Spese per interventi di recupero del patrimonio edilizio
		 */
		if (doc.dich.esisteCampo(quadro, riga, "472", "00000001")) {
			double importoColonna2 = D(quadro + riga + "472" + "00000001");
			// Fields 472 and 474 are both compared against the same column 021 of the first
			// module.
			double importoColonna21 = D(quadro + riga + "021" + "00000001");
			if (importoColonna2 > importoColonna21 + 1)
				DIA(codError, (5215 + codMessErr) + "", quadro + riga + "472" + "00000001", "", "", "", valueCfPerc);
		}
		
		/*
		 * Controllare che l’importo indicato nella colonna 2 sia al massimo pari a quello della colonna 21.
		 * In caso negativo emettere il messaggio dell’errore "5216" - Spese per interventi di riqualificazione energetica
		 */
		if (doc.dich.esisteCampo(quadro, riga, "474", "00000001")) {
			double importoColonna2 = D(quadro + riga + "474" + "00000001");
			double importoColonna21 = D(quadro + riga + "021" + "00000001");
			if (importoColonna2 > importoColonna21 + 1)
				DIA(codError, (5216 + codMessErr) + "", quadro + riga + "474" + "00000001", "", "", "", valueCfPerc);
		}
		
		/*
		 * Verificare che in caso di compilazione dell’ “ investimento” ed anche della “data stipula” siano compilati 
		 * tutti campi della riga, in caso contrario signalare l’errore con messaggio bloccante "5218 - Dati mancanti".
		 * I Messaggi saranno da apporre alla presenza del campo compilato "investimento" oppure "data stipula"
		 */
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro) ; indmod++) {	
			String modulo = Util.formNum(8,indmod);
			if (doc.dich.esisteModulo(modulo)) {
				
				// Flags a pair where exactly one of 466 and 467 is filled; both filled or both
				// empty passes. The message is always attached to 466, even when 466 is the empty
				// one.
				if ((doc.dich.esisteCampo(quadro, riga, "466", modulo) && !doc.dich.esisteCampo(quadro, riga, "467", modulo)) 
						|| (!doc.dich.esisteCampo(quadro, riga, "466", modulo) && doc.dich.esisteCampo(quadro, riga, "467", modulo)))
					DIA(d.getInf().BLOCCANTE_NO_BP, "5218", quadro + riga + "466" + modulo, "", "", "", valueCfPerc);
				// Same rule for the 468/469 pair, reported on 468. One module can raise 5218
				// twice, once for each pair.
				if ((doc.dich.esisteCampo(quadro, riga, "468", modulo) && !doc.dich.esisteCampo(quadro, riga, "469", modulo)) 
						|| (!doc.dich.esisteCampo(quadro, riga, "468", modulo) && doc.dich.esisteCampo(quadro, riga, "469", modulo)))
					DIA(d.getInf().BLOCCANTE_NO_BP, "5218", quadro + riga + "468" + modulo, "", "", "", valueCfPerc);
			}
		}
	}
}
