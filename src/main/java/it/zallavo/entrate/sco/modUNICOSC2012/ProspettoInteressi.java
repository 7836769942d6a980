/*
 * Fills in and checks an interest-expense schedule that spans four consecutive rows starting at
 * primaRiga. Each field code is built as quadro, then the row from Util.formNum(3, ...), then a
 * three-digit column, then "00000001". Each computed value goes to inserisciCampo and is then
 * compared with L of the same code, and DIA is called when they differ. Later rows read first-row
 * column 5 and second-row column 3, so the four blocks must run in this order.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * Prospetto degli interessi passivi.
 */
public class ProspettoInteressi
		extends Sezione
{
	public ProspettoInteressi(Trace			input,
							  ContenutoDocumento		documento,
							  String				cod_quadro,
							  int					prima_riga)
	{
		super(input, documento, cod_quadro, prima_riga);
	}

	/**
	 * Esegue la liquidazione.
	 */
	@Override
	protected void liquidaComponente()
	{
		double	imposta = 0;
		String	codice = "";
		String	riga = Util.formNum(3, primaRiga);

		// prima riga, colonna 4: minimo tra (colonna 1 + colonna 2) e colonna 3
		codice = this.quadro + riga + "004" + "00000001";
		// Example: columns 1, 2 and 3 of 100, 50 and 120 give min(150, 120) = 120.
		imposta = Math.min(L(quadro + riga + "001" + "00000001") +
						   L(quadro + riga + "002" + "00000001"),
						   L(quadro + riga + "003" + "00000001"));
		inserisciCampo(codice, imposta);
		if (L(codice) != imposta)
		{
			DIA(((InfUnico)d.getInf()).CONFERMA, "1018", codice, S(codice), imposta);
		}

		// prima riga, colonna 5: eccedenza (colonna 1 + colonna 2 - colonna 3), non negativa
		codice = this.quadro + riga + "005" + "00000001";
		// This is the same sum minus column 3, floored at zero: 100 + 50 - 120 = 30, and with a
		// column 3 of 200 the result is 0.
		imposta = L(quadro + riga + "001" + "00000001") +
				  L(quadro + riga + "002" + "00000001") -
				  L(quadro + riga + "003" + "00000001");
		if (imposta < 0)
		{
			imposta = 0;
		}
		inserisciCampo(codice, imposta);
		if (L(codice) != imposta)
		{
			DIA(((InfUnico)d.getInf()).CONFERMA, "1018", codice, S(codice), imposta);
		}

		// seconda riga: colonna 1 + 30% della colonna 2, limitato all'eccedenza della prima riga
		riga = Util.formNum(3, primaRiga + 1);
		codice = this.quadro + riga + "003" + "00000001";
		// D is used so the 30% share keeps its fraction, and the cap is first-row column 5 from
		// the block above. Example: 10 + 100 * 0.3 = 40, capped at 30.
		imposta = Math.min(D(quadro + riga + "001" + "00000001") +
						   D(quadro + riga + "002" + "00000001") * 0.3,
						   L(this.quadro + Util.formNum(3, primaRiga) + "005" + "00000001"));
		inserisciCampo(codice, imposta);
		controllaMoltiplicazione(codice, imposta, ((InfUnico)d.getInf()).CONFERMA);
	
		// terza riga: quota della seconda riga eccedente l'eccedenza della prima riga
		riga = Util.formNum(3, primaRiga + 2);
		codice = this.quadro + riga + "003" + "00000001";
		// The uncapped second-row amount is rounded before first-row column 5 is subtracted:
		// round(40) - 30 = 10, floored at zero.
		imposta = Math.round(D(quadro + Util.formNum(3, primaRiga + 1) + "001" + "00000001") +
							 D(quadro + Util.formNum(3, primaRiga + 1) + "002" + "00000001") * 0.3) -
				  L(this.quadro + Util.formNum(3, primaRiga) + "005" + "00000001");
		if (imposta < 0)
		{
			imposta = 0;
		}
		inserisciCampo(codice, imposta);
		controllaMoltiplicazione(codice, imposta, ((InfUnico)d.getInf()).CONFERMA);

		imposta = L(quadro + riga + "001" + "00000001") +
				  L(quadro + riga + "002" + "00000001");
		// codice still points at third-row column 3, which must be at least columns 1 plus 2 of
		// that row; otherwise DIA gets BLOCCANTE_NO_BP and 4519 on column 1.
		if (L(codice) < imposta)
		{
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "4519", quadro + riga + "001" + "00000001",
				Util.format(imposta), L(codice));
		}
		
		codice = this.quadro + riga + "004" + "00000001";
		// Third-row column 4 is accepted only when ADDIZIONALE_IRES is set.
		if ((doc.esisteCampo(codice)) &&
			(!((InfUnico)d.getInf()).ADDIZIONALE_IRES))
		{
			DIA(((InfUnico)d.getInf()).CONFERMA, "5473", codice, S(codice));
		}

		// quarta riga: eccedenza della prima riga non utilizzata nella seconda
		riga = Util.formNum(3, primaRiga + 3);
		codice = this.quadro + riga + "003" + "00000001";
		// The example gives 30 - 30 = 0; the result never goes below zero.
		imposta = L(this.quadro + Util.formNum(3, primaRiga) + "005" + "00000001") -
				  L(this.quadro + Util.formNum(3, primaRiga + 1) + "003" + "00000001");
		if (imposta < 0)
		{
			imposta = 0;
		}
		inserisciCampo(codice, imposta);
		if (L(codice) != imposta)
		{
			DIA(((InfUnico)d.getInf()).CONFERMA, "1018", codice, S(codice), imposta);
		}
	
		imposta = L(quadro + riga + "001" + "00000001") +
				  L(quadro + riga + "002" + "00000001");
		if (L(codice) < imposta)
		{
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "4519", codice, S(codice), imposta);
		}
	}
}
