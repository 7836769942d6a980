/*
 * Holds, as private static arrays, the ISA variable names to compare for each pairing of Redditi
 * model and accounting regime, and returns one of them by reflection. getLista joins the two
 * siglas into a field name and reads that field of this class, so a new pairing needs only an
 * array named by the same pattern. A pairing with no array throws NoSuchFieldException.
 */
package zallavo.IDTE.isa2019.telem.controlli.vsdich;

import zallavo.IDTE.isa2019.telem.common.ModelloRedditi;
import zallavo.IDTE.isa2019.telem.common.RegimeDichiarazione;

import java.lang.reflect.Field;

public class ControlliIsaDichSpecs {

	// Le liste sono cercate per nome: LISTA_<sigla modello>_<sigla regime>

	private static final String LISTA_RPF_RG[] = {
			"ricaviAggi_unico"
			, "adeguamento_unico"
			, "reddito_unico"
			, "esistenze_unico"
			, "esistenzeUA_unico"
			, "rimanenze_unico"
			, "rimanenzeUA_unico"
			, "costi_unico"
			, "superAmmor_unico_impr"
	};

	/**
	 * The RF arrays hold the same four names for every model. Each name must also match a
	 * ColloquioRedditi getter and, together with the siglas, an error code.
	 */
	private static final String LISTA_RPF_RF[] = {
			"ricaviDich_unico", // Ricavi da dichiarare
			"adeguamento_unico", // Adeguamento
			"reddito_unico", // Reddito
			"superAmmor_unico_impr"
	};

	private static final String LISTA_RPF_RE[] = {
			"compensi_unico",
			"compensiAdeg_unico",
			"spese_unico", "compensiTerzi_unico", "altreSpese_unico",
			"superAmmor_unico_auton"
	};

	private static final String LISTA_RSP_RG[] = {
			"ricaviAggi_unico"
			, "adeguamento_unico"
			, "reddito_unico"
			, "esistenze_unico"
			, "esistenzeUA_unico"
			, "rimanenze_unico"
			, "rimanenzeUA_unico"
			, "costi_unico"
			, "superAmmor_unico_impr"
	};

	private static final String LISTA_RSP_RF[] = {
			"ricaviDich_unico", // Ricavi da dichiarare
			"adeguamento_unico", // Adeguamento
			"reddito_unico", // Reddito
			"superAmmor_unico_impr"
	};

	private static final String LISTA_RSP_RE[] = {
			"compensi_unico",
			"compensiAdeg_unico",
			"spese_unico", "compensiTerzi_unico", "altreSpese_unico",
			"superAmmor_unico_auton"
	};

	private static final String LISTA_RSC_RF[] = {
			"ricaviDich_unico", // Ricavi da dichiarare
			"adeguamento_unico", // Adeguamento
			"reddito_unico", // Reddito
			"superAmmor_unico_impr"
	};

	/**
	 * Unlike the RPF and RSP RG arrays, this one lacks the esistenze, rimanenze and costi names.
	 */
	private static final String LISTA_RNC_RG[] = {
			"ricaviAggi_unico"
			, "adeguamento_unico",
			"reddito_unico"
			, "superAmmor_unico_impr"
	};

	private static final String LISTA_RNC_RF[] = {
			"ricaviDich_unico", // Ricavi da dichiarare
			"adeguamento_unico", // Adeguamento
			"reddito_unico", // Reddito
			"superAmmor_unico_impr"
	};

	private static final String LISTA_RNC_RE[] = {
			"compensi_unico",
			"compensiAdeg_unico",
			"spese_unico", "compensiTerzi_unico", "altreSpese_unico",
			"superAmmor_unico_auton"
	};

	/**
	 * Ritorna la lista delle variabili ISA da controllare per una particolare
	 * combinazione modello-regime di reddito
	 */
	public String[] getLista(ModelloRedditi modelloRedditi, RegimeDichiarazione regimeRedditi)
			throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException {

		String siglaModelloRedditi = modelloRedditi.getSigla();
		String siglaRegimeDichiarazione = regimeRedditi.getSigla();

		// With siglas RPF and RG the builder yields LISTA_RPF_RG, which must match the field name
		// exactly, case included.
		StringBuilder sbNomeFieldLista = new StringBuilder();
		sbNomeFieldLista.append("LISTA_");
		sbNomeFieldLista.append(siglaModelloRedditi);
		sbNomeFieldLista.append("_");
		sbNomeFieldLista.append(siglaRegimeDichiarazione);

		Field field = this.getClass().getDeclaredField(sbNomeFieldLista.toString());

		// The null target works because the field is static. The shared array itself is returned,
		// so callers must not change it.
		return (String[]) field.get(null);
	}
}
