/*
 * Supplies the field codes that the inherited cuneo fiscale calculation reads and writes for one
 * column of the prospetto. The constructor forwards the incomes and abatements to the superclass
 * and keeps the column. The overridden getters then map each bonus or treatment amount to a fixed
 * row in that column.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.prospetto;

import it.zallavo.entrate.sco.calcolo2019.costanti.RedditiLavoro;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.pf2021.DeterminazioneCuneoFiscale;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Lavoro;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.RigaProspetto;

public class SezioneCuneoFiscale extends DeterminazioneCuneoFiscale implements RedditiLavoro, Lavoro, RigaProspetto {

	/**
	 * Column appended to every code built below, so one instance touches only one column of the
	 * prospetto.
	 */
	private int colonna;

	public SezioneCuneoFiscale(Trace d, ContenutoDocumento doc, String idProspetto, int colonna, String quadroC,
			int riga_periodo_lavoro, long redditoRiferimentoAgevolazioni, long deduzioneAbitazione,
			long sommaRedditi, long importoAbbattimentoLavDipDeter, long importoAbbattimentoLavDipIndeter,
			long importoAbbattimentoPensione, long importoAbbattimentoPensioneOrfani) {
		super(d, doc, idProspetto, quadroC, 5, redditoRiferimentoAgevolazioni, deduzioneAbitazione,
				sommaRedditi, 0,
				importoAbbattimentoLavDipDeter, importoAbbattimentoLavDipIndeter, importoAbbattimentoPensione,
				importoAbbattimentoPensioneOrfani);

		// The superclass call takes no column, so it is stored here for the getters.
		this.colonna = colonna;
	}

	/**
	 * Bonus amounts sit in rows 65-67 (due, granted, returned) and treatment amounts in rows
	 * 68-70. For example, colonna 2 yields Codice.crea(quadro, 67, 2) for the bonus to return.
	 */
	@Override
	protected String getCodiceBonusRestituzione() {
		return Codice.crea(quadro, 67, colonna);
	}

	@Override
	protected String getCodiceBonusRiconosciuto() {
		return Codice.crea(quadro, 66, colonna);
	}

	@Override
	protected String getCodiceBonusSpettante() {
		return Codice.crea(quadro, 65, colonna);
	}

	@Override
	protected String getCodiceTrattamentoRestituzione() {
		return Codice.crea(quadro, 70, colonna);
	}

	@Override
	protected String getCodiceTrattamentoRiconosciuto() {
		return Codice.crea(quadro, 69, colonna);
	}

	@Override
	protected String getCodiceTrattamentoSpettante() {
		return Codice.crea(quadro, 68, colonna);
	}

}
