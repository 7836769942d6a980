package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.multiploresolver;

import it.mef.talvalix.isa.a2019.lib.util.PosizioneUtil;
import it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.JaxbedTagAnalyzer;
import it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.JaxbedXmlAnalysisService;
import it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.IdLegame;
import it.mef.talvalix.isa.lib.xml.modello.v1.CellElementType;
import it.mef.talvalix.isa.lib.xml.modello.v1.CellType;
import it.mef.talvalix.isa.lib.xml.modello.v1.CheckboxType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ChildrenType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ColumnConstraintsType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ComboboxType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ElementoFileType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ElementoIntervalloType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ElementoSingoloType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ElementoType;
import it.mef.talvalix.isa.lib.xml.modello.v1.FieldCellType;
import it.mef.talvalix.isa.lib.xml.modello.v1.GapType;
import it.mef.talvalix.isa.lib.xml.modello.v1.GridType;
import it.mef.talvalix.isa.lib.xml.modello.v1.HboxType;
import it.mef.talvalix.isa.lib.xml.modello.v1.LabelType;
import it.mef.talvalix.isa.lib.xml.modello.v1.LegameType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ModelCellType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ModelType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ObjectFactory;
import it.mef.talvalix.isa.lib.xml.modello.v1.ParametroType;
import it.mef.talvalix.isa.lib.xml.modello.v1.PosizioneType;
import it.mef.talvalix.isa.lib.xml.modello.v1.RowType;
import it.mef.talvalix.isa.lib.xml.modello.v1.TextareaType;
import it.mef.talvalix.isa.lib.xml.modello.v1.TextfieldType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ValoriType;

import java.math.BigInteger;
import java.util.List;

import javax.xml.bind.JAXBElement;

/**
 * Classe generatrice dei tag grid.
 */
public class GridTypeAnalyzer extends JaxbedTagAnalyzer {

	// costanti
	/**
	 * Style class utilizzata per identificare le label della colonna del codice.
	 */
	private static final String PROXY_IDENTIFICAZIONE_LABEL_CODICE = "codice";

	/**
	 * Costruttore parametrizzato (fatto solo per create l'oggetto con la libreria
	 * come parametro, serve per averlo all'interno dell'oggetto).
	 * 
	 * @param analysisService
	 *            service con l'analisi del file xml.
	 */
	public GridTypeAnalyzer(final JaxbedXmlAnalysisService analysisService) {
		super(analysisService);
	}

	/**
	 * Metodo di analisi della componente.
	 * 
	 * @param fieldName
	 *            nome del tag analizzato
	 * @param xmlElementParent
	 *            oggetto genitore del tag
	 * @param xmlElement
	 *            oggetto correnet
	 * @param index
	 *            posizione dell'oggetto corrente nel tag genitore.
	 * @throws Exception
	 *             eventuale eccezione
	 */
	@Override
	public void analyze(final String fieldName, final Object xmlElementParent, final Object xmlElement,
			final int index) throws Exception {

		// grid madre da clonare
		final GridType motherGridType = (GridType) xmlElement;

		// estraggo l'occorrenze
		final BigInteger motherGridOccorrenze = motherGridType.getOccorrenze();

		// trattamento speciale per il jaxbed
		if (motherGridOccorrenze != null) {

			// factory
			final ObjectFactory objectFactory = new ObjectFactory();

			// estraggo gli elementi del padre
			final String motherId = motherGridType.getId();
			final String motherStyle = motherGridType.getStyle();
			final String motherStyleClass = motherGridType.getStyleClass();
			final ColumnConstraintsType motherColumnConstraints = motherGridType.getColumnConstraints();

			// definisco quanto deve essere
			// il shift in avanti nel quadro
			// in base alla presa del numero
			// di righe del quadro multiplo
			int numeroRighiQuadroMultiplo = 0;

			// prendo l'incremento oppure
			// se è null lo calcolo
			final BigInteger incremento = motherGridType.getIncremento();
			if (incremento != null) {
				// An explicit incremento overrides the counted rows, letting a grid whose block
				// height differs from the number of rows holding a model still shift codes
				// correctly.
				numeroRighiQuadroMultiplo = incremento.intValue();
			} else {
				// Only rows with at least one model element count, so label-only header rows do
				// not widen the shift between clones.
				numeroRighiQuadroMultiplo = contaRighi(motherGridType);
			}

			// occorrenze di cicli di di
			// clonnazione della grid
			final int cicli = motherGridOccorrenze.intValue();

			// prendo tutte le righe della grid madre
			final ChildrenType motherChildrenType = motherGridType.getChildren();
			// getChildren() is read without a null check, so a multiple grid must have children or
			// this throws.
			final List<RowType> motherRowTypeList = motherChildrenType.getRow();

			// ciclo di volta in volta
			for (int indiceMultiplo = 1; indiceMultiplo < cicli; indiceMultiplo++) {

				// nuova grid figlio
				final GridType sonGridType = objectFactory.createGridType();

				// clonazione dei tratti del figlio
				// dalla madre (solo nell'id c'è il ciclo)
				final String sonId = clonaIdGrid(motherId, indiceMultiplo);
				sonGridType.setId(sonId);
				sonGridType.setStyle(motherStyle);
				sonGridType.setStyleClass(motherStyleClass);
				// Style strings are immutable, but the column constraints object is shared by
				// reference between mother and every clone, so changing it on one affects all.
				sonGridType.setColumnConstraints(motherColumnConstraints);
				// Clearing occorrenze keeps a clone from being expanded again if this analyzer
				// later visits it.
				sonGridType.setOccorrenze(null);

				// preparo i children
				final ChildrenType sonChildrenType = objectFactory.createChildrenType();
				final List<RowType> sonRowTypeList = sonChildrenType.getRow();

				// analizzo le righe
				for (final RowType motherRowType : motherRowTypeList) {

					// estraggo le celle
					final List<CellType> motherCellTypeList = motherRowType.getCell();

					// nuovo oggetto
					final RowType sonRowType = objectFactory.createRowType();

					// prendo la lista delle celle
					final List<CellType> sonCellTypeList = sonRowType.getCell();

					// clonazione delle celle
					clonaListaCelle(objectFactory, motherCellTypeList, indiceMultiplo, numeroRighiQuadroMultiplo,
							sonCellTypeList);

					// aggiungo
					sonRowTypeList.add(sonRowType);
				}

				// setto i children
				sonGridType.setChildren(sonChildrenType);

				// aggiungo dentro al tag genitore
				@SuppressWarnings("unchecked")
				final List<Object> xmlElementParentList = (List<Object>) xmlElementParent;
				// The mother grid stays at index and each clone goes right after it, so clone k
				// lands at index + k and the parent list ends up in order mother, _2, _3, and so
				// on. Inserting in ascending k keeps that order; the caller iterating this list
				// must tolerate the added entries.
				xmlElementParentList.add(index + indiceMultiplo, sonGridType);
			}
		}
	}

	/**
	 * Metodo che ciclicamente esegue la clonazione della lista di celle.
	 * 
	 * @param objectFactory
	 *            factory con i builder per generazoini dei CellElementType.
	 * @param motherCellTypeList
	 *            lista delle celle della grid madre.
	 * @param indiceMultiplo
	 *            indice attuale del ciclo.
	 * @param numeroRighi
	 *            numero di righe del quadro multiplo.
	 * @param sonCellTypeList
	 *            lista dei CellType dei figli.
	 * @throws Exception
	 *             eccezione
	 */
	private void clonaListaCelle(final ObjectFactory objectFactory, final List<CellType> motherCellTypeList,
			final int indiceMultiplo, final int numeroRighi, final List<CellType> sonCellTypeList)
			throws Exception {

		// ciclo per le celle
		for (final CellType motherCellType : motherCellTypeList) {

			// estraggo gli elementi interni
			// alla cella madre
			final BigInteger biMotherColSpan = motherCellType.getColSpan();
			final BigInteger biMotherRowSpan = motherCellType.getRowSpan();

			// costuisco la cella figlio
			final CellType sonCellType = objectFactory.createCellType();

			// clono i tratti dei paddri
			sonCellType.setColSpan(biMotherColSpan);
			sonCellType.setRowSpan(biMotherRowSpan);

			// aggiungo alla lista dei figli
			sonCellTypeList.add(sonCellType);

			// prendo la lista degli elementi della cella figlio
			final List<JAXBElement<? extends CellElementType>> sonCellElementList = sonCellType.getCellElement();

			// prendo i cell element (vuol solo dire i tag interni alla cell)
			final List<JAXBElement<? extends CellElementType>> motherCellElementList = motherCellType.getCellElement();

			clonaListaCelleElemento(objectFactory, motherCellElementList, indiceMultiplo, numeroRighi,
					sonCellElementList);
		}
	}

	/**
	 * Metodo per la clonazione del oggetto generico CellElementType.
	 * 
	 * @param objectFactory
	 *            factory con i builder per generazoini dei CellElementType.
	 * @param motherCellElementList
	 *            lista madre dei CellElementType.
	 * @param indiceMultiplo
	 *            indice corrente che sta analizzando.
	 * @param numeroRighi
	 *            numero di righe del quadro multiplo.
	 * @param sonCellElementList
	 *            lista della cella.
	 * @throws Exception
	 *             eccezioni.
	 */
	private void clonaListaCelleElemento(final ObjectFactory objectFactory,
			final List<JAXBElement<? extends CellElementType>> motherCellElementList, final int indiceMultiplo,
			final int numeroRighi, final List<JAXBElement<? extends CellElementType>> sonCellElementList)
			throws Exception {

		// ciclo per i singoli celement
		// dentro una cella
		for (final JAXBElement<? extends CellElementType> motherCellElement : motherCellElementList) {

			// prendo il CellElementType
			final CellElementType motherCellElementTag = motherCellElement.getValue();

			// creo il sonCellElement dal padre
			if (motherCellElementTag instanceof LabelType) {
				// Labels, fields and the other leaf elements get the row shift already multiplied,
				// indiceMultiplo times the rows of one block; with 3 rows per block the third
				// clone (index 2) shifts codes by 6.
				final LabelType sonLabel = clone(objectFactory, (LabelType) motherCellElementTag, indiceMultiplo,
						indiceMultiplo * numeroRighi);
				sonCellElementList.add(objectFactory.createLabel(sonLabel));
			} else if (motherCellElementTag instanceof TextfieldType) {
				final TextfieldType sonTextfield = clone(objectFactory, (TextfieldType) motherCellElementTag,
						indiceMultiplo, indiceMultiplo * numeroRighi);
				sonCellElementList.add(objectFactory.createTextfield(sonTextfield));
			} else if (motherCellElementTag instanceof ComboboxType) {
				final ComboboxType sonCombobox = clone(objectFactory, (ComboboxType) motherCellElementTag,
						indiceMultiplo, indiceMultiplo * numeroRighi);
				sonCellElementList.add(objectFactory.createCombobox(sonCombobox));
			} else if (motherCellElementTag instanceof CheckboxType) {
				final CheckboxType sonCheckbox = clone(objectFactory, (CheckboxType) motherCellElementTag,
						indiceMultiplo, indiceMultiplo * numeroRighi);
				sonCellElementList.add(objectFactory.createCheckbox(sonCheckbox));
			} else if (motherCellElementTag instanceof GapType) {
				final GapType sonGap = clone(objectFactory, (GapType) motherCellElementTag, indiceMultiplo,
						indiceMultiplo * numeroRighi);
				sonCellElementList.add(objectFactory.createGap(sonGap));
			} else if (motherCellElementTag instanceof HboxType) {
				// l'hbox riceve il numero di righe, l'incremento è calcolato sugli elementi interni
				final HboxType sonHbox = clone(objectFactory, (HboxType) motherCellElementTag, indiceMultiplo,
						numeroRighi);
				sonCellElementList.add(objectFactory.createHbox(sonHbox));
			} else if (motherCellElementTag instanceof TextareaType) {
				final TextareaType sonTextarea = clone(objectFactory, (TextareaType) motherCellElementTag,
						indiceMultiplo, indiceMultiplo * numeroRighi);
				sonCellElementList.add(objectFactory.createTextarea(sonTextarea));
			}
		}
	}

	/**
	 * Metodo che conta le righe da clonare. Quindi non è il numero totale di righe
	 * del quadro che vengono contate ma solo le righe che contengono almeno un
	 * elemento model.
	 * 
	 * @param gridType
	 *            grid da analizzare.
	 * @return quani sono le righe da clonare per il quadro.
	 */
	private int contaRighi(final GridType gridType) {

		// estraggo le childen del tag grid
		final ChildrenType childrenTyper = gridType.getChildren();

		// prendo le righe
		final List<RowType> rowTypeList = childrenTyper.getRow();

		// contatore
		int counter = 0;

		// ciclo nelle righe.
		for (final RowType rowType : rowTypeList) {

			// estraggo le celle
			final List<CellType> cellTypeList = rowType.getCell();

			// verifica della presenza di almeno un modello e quindi
			// poi incremento il counter con le righe
			final boolean isAlmenoUnModelPresenteNellaCella = isAlmenoUnModelPresenteNellaCella(cellTypeList);
			if (isAlmenoUnModelPresenteNellaCella) {
				counter++;
			}
		}
		// Can be 0 when no row holds a model, and then clone codes are not shifted at all.
		return counter;
	}

	/**
	 * Verifica che almeno un elemento model sia presente in una cella.
	 * 
	 * @param cellTypeList
	 *            lista delle celle.
	 * @return si o no.
	 */
	private boolean isAlmenoUnModelPresenteNellaCella(final List<CellType> cellTypeList) {

		// ciclo per le celle
		for (final CellType cellTag : cellTypeList) {

			// prendo gli elementi interni
			final List<JAXBElement<? extends CellElementType>> cellElementList = cellTag.getCellElement();

			// verifica
			final boolean isAlmenoUnModelPresente = isAlmenoUnModelPresente(cellElementList);
			if (isAlmenoUnModelPresente) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Verifica se almeno un elemento è di tipo ModelCellType.
	 *
	 * @param cellElementList
	 *            lista degli elementi all'interno di un cell
	 * @return boolean che indica se c'è almeno un elemento model
	 */
	private boolean isAlmenoUnModelPresente(final List<JAXBElement<? extends CellElementType>> cellElementList) {

		// ciclo per gli elementi della
		// cella corrente alla ricerca di
		// almeno un model
		for (final JAXBElement<? extends CellElementType> cellElement : cellElementList) {

			// prendo il CellElementType dalla cella corrente
			final CellElementType cellElementTag = cellElement.getValue();

			// if di checl
			if (cellElementTag instanceof ModelCellType) {
				return true;
			} else if (cellElementTag instanceof HboxType) {
				// Models nested inside an hbox also count, searched recursively to any depth.
				if (isAlmenoUnModelPresente(((HboxType) cellElementTag).getCellElement())) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Metodo che clona il contenuto del tag label.
	 * 
	 * @param objectFactory
	 *            factory con i builder per generazoini dei CellElementType.
	 * @param motherCell
	 *            cella generica madre.
	 * @param indiceMultiplo
	 *            indice che indica il ciclo di multiplo.
	 * @param incremento
	 *            incremebto di righe.
	 * @return LabelType generato dall'oggeto analizzato.
	 */
	private LabelType clone(final ObjectFactory objectFactory, final LabelType motherCell, final int indiceMultiplo,
			final int incremento) {

		// costruisco il tag LabelType
		final LabelType sonCell = objectFactory.createLabelType();

		// richiamo il clonamento dei tatti
		// comuni alle altre componenti di
		// interfaccia grafica
		clonaTrattiCell(motherCell, sonCell, indiceMultiplo);

		// estraggo il testo
		String sonContent = motherCell.getTesto();

		// prendo lo styleClass del padre
		final String motherCellStyleClass = motherCell.getStyleClass();

		// se c'è capisco che è una colonna con
		// una parte di testo facente parte
		// la colonna del codice
		if (motherCellStyleClass != null) {

			// verifica dell'istanza
			if (motherCellStyleClass.equals(PROXY_IDENTIFICAZIONE_LABEL_CODICE)) {

				// calcolo l'incremento del codice e/o diciturea
				sonContent = PosizioneUtil.incrementaParteRigaCodiceDicitura(sonContent, incremento);
			}
		}

		// setto
		sonCell.setTesto(sonContent);

		// ritorno il ccloend del tag label
		return sonCell;
	}

	/**
	 * Metodo che clona il contenuto del tag textfield.
	 * 
	 * @param objectFactory
	 *            factory con i builder per generazoini dei CellElementType.
	 * @param motherCell
	 *            cella generica madre.
	 * @param indiceMultiplo
	 *            indice che indica il ciclo di multiplo.
	 * @param incremento
	 *            incremebto di righe.
	 * @return TextfieldType generato dall'oggeto analizzato.
	 * @throws Exception
	 *             eventuale eccezione.
	 */
	private TextfieldType clone(final ObjectFactory objectFactory, final TextfieldType motherCell,
			final int indiceMultiplo, final int incremento) throws Exception {

		// creo il figlio
		final TextfieldType sonCell = objectFactory.createTextfieldType();

		// copio i tratti comuni
		clonaTrattiCell(motherCell, sonCell, indiceMultiplo);

		// copio i tratti dei field
		clonaTrattiField(objectFactory, motherCell, sonCell, indiceMultiplo, incremento);

		// ritorna il cloned
		return sonCell;
	}

	/**
	 * Metodo che clona il contenuto del tag combobox.
	 * 
	 * @param objectFactory
	 *            factory con i builder per generazoini dei CellElementType.
	 * @param motherCell
	 *            cella generica madre.
	 * @param indiceMultiplo
	 *            indice che indica il ciclo di multiplo.
	 * @param incremento
	 *            incremebto di righe.
	 * @return ComboboxType generato dall'oggeto analizzato.
	 * @throws Exception
	 *             eventuale eccezione.
	 */
	private ComboboxType clone(final ObjectFactory objectFactory, final ComboboxType motherCell,
			final int indiceMultiplo, final int incremento) throws Exception {

		// creo il figlio
		final ComboboxType sonCell = objectFactory.createComboboxType();

		// copio i tratti comuni
		clonaTrattiCell(motherCell, sonCell, indiceMultiplo);

		// copio i tratti dei field
		clonaTrattiField(objectFactory, motherCell, sonCell, indiceMultiplo, incremento);

		// ritorna il cloned
		return sonCell;
	}

	/**
	 * Metodo che clona il contenuto del tag checkbox.
	 * 
	 * @param objectFactory
	 *            factory con i builder per generazoini dei CellElementType.
	 * @param motherCell
	 *            cella generica madre.
	 * @param indiceMultiplo
	 *            indice che indica il ciclo di multiplo.
	 * @param incremento
	 *            incremebto di righe.
	 * @return CheckboxType generato dall'oggeto analizzato.
	 * @throws Exception
	 *             eventuale eccezione.
	 */
	private CheckboxType clone(final ObjectFactory objectFactory, final CheckboxType motherCell,
			final int indiceMultiplo, final int incremento) throws Exception {

		// creo il figlio
		final CheckboxType sonCell = objectFactory.createCheckboxType();

		// copio i tratti comuni
		clonaTrattiCell(motherCell, sonCell, indiceMultiplo);

		// copio i tratti dei field
		clonaTrattiField(objectFactory, motherCell, sonCell, indiceMultiplo, incremento);

		// ritorna il cloned
		return sonCell;
	}

	/**
	 * Metodo che clona il contenuto del tag textarea.
	 * 
	 * @param objectFactory
	 *            factory con i builder per generazoini dei CellElementType.
	 * @param motherCell
	 *            cella generica madre.
	 * @param indiceMultiplo
	 *            indice che indica il ciclo di multiplo.
	 * @param incremento
	 *            incremebto di righe.
	 * @return TextareaType generato dall'oggeto analizzato.
	 * @throws Exception
	 *             eventuale eccezione.
	 */
	private TextareaType clone(final ObjectFactory objectFactory, final TextareaType motherCell,
			final int indiceMultiplo, final int incremento) throws Exception {

		// creo il figlio
		final TextareaType sonCell = objectFactory.createTextareaType();

		// copio i tratti comuni
		clonaTrattiCell(motherCell, sonCell, indiceMultiplo);

		// copio i tratti dei field
		clonaTrattiField(objectFactory, motherCell, sonCell, indiceMultiplo, incremento);

		// ritorna il cloned
		return sonCell;
	}

	/**
	 * Metodo che clona il contenuto del tag gap.
	 * 
	 * @param objectFactory
	 *            factory con i builder per generazoini dei CellElementType.
	 * @param motherCell
	 *            cella generica madre.
	 * @param indiceMultiplo
	 *            indice che indica il ciclo di multiplo.
	 * @param incremento
	 *            incremebto di righe.
	 * @return GapType generato dall'oggeto analizzato.
	 */
	private GapType clone(final ObjectFactory objectFactory, final GapType motherCell, final int indiceMultiplo,
			final int incremento) {

		// creo il figlio
		final GapType sonCell = objectFactory.createGapType();

		// copio i tratti comuni
		clonaTrattiCell(motherCell, sonCell, indiceMultiplo);

		// ritorna il cloned
		return sonCell;
	}

	/**
	 * Metodo che clona il contenuto del tag hbox.
	 * 
	 * @param objectFactory
	 *            factory con i builder per generazoini dei CellElementType.
	 * @param motherCell
	 *            cella generica madre.
	 * @param indiceMultiplo
	 *            indice che indica il ciclo di multiplo.
	 * @param numeroRighi
	 *            numero di righe del quadro multiplo.
	 * @return HboxType generato dall'oggeto analizzato.
	 * @throws Exception
	 *             eventuale eccezione.
	 */
	private HboxType clone(final ObjectFactory objectFactory, final HboxType motherCell, final int indiceMultiplo,
			final int numeroRighi) throws Exception {

		// creo il figlio
		final HboxType sonCell = objectFactory.createHboxType();

		// copio i tratti comuni
		clonaTrattiCell(motherCell, sonCell, indiceMultiplo);

		// prendo gli elementi interni
		final List<JAXBElement<? extends CellElementType>> motherCellElementList = motherCell.getCellElement();

		// prendo la lista degli elementi del figlio
		final List<JAXBElement<? extends CellElementType>> sonCellElementList = sonCell.getCellElement();

		clonaListaCelleElemento(objectFactory, motherCellElementList, indiceMultiplo, numeroRighi, sonCellElementList);

		// ritorna il cloned
		return sonCell;
	}

	/**
	 * Metodo privato che clona i tratti di tipo CellElementType. Nello specifico
	 * sono 4: 1) id, 2) style, 3) styleClass, 4) posizione.
	 * 
	 * @param motherCell
	 *            oggetto madre.
	 * @param sonCell
	 *            oggetto clonato.
	 * @param indiceMultiplo
	 *            indice del multiplo di clonazione.
	 */
	private void clonaTrattiCell(final CellElementType motherCell, final CellElementType sonCell,
			final int indiceMultiplo) {

		// prendo i valori del padre
		final String motherId = motherCell.getId();
		final String motherStyle = motherCell.getStyle();
		final String motherStlyeClass = motherCell.getStyleClass();

		// prendo la posizione del padre
		final PosizioneType motherPosizione = motherCell.getPosizione();

		// clonazione di tutti i tratti cell
		final String sonId = clonaId(motherId, indiceMultiplo);
		sonCell.setId(sonId);
		sonCell.setStyle(motherStyle);
		sonCell.setStyleClass(motherStlyeClass);

		// clonazione della posizione
		sonCell.setPosizione(motherPosizione);
	}

	/**
	 * Metodo privato che clona i tratti di tipo FieldCellType. Nello specifico sono
	 * 2: 1) codice, 2) output.
	 * 
	 * @param objectFactory
	 *            factory con i builder per generazoini dei CellElementType.
	 * @param motherCell
	 *            oggetto madre.
	 * @param sonCell
	 *            oggetto clonato.
	 * @param indiceMultiplo
	 *            indice del multiplo di clonazione.
	 * @param incremento
	 *            incremebto di righe.
	 * @throws Exception
	 *             eccezione
	 */
	private void clonaTrattiField(final ObjectFactory objectFactory, final FieldCellType motherCell,
			final FieldCellType sonCell, final int indiceMultiplo, final int incremento) throws Exception {

		// prendo i valori della madre
		final String motherCodice = motherCell.getCodice();
		final Boolean motherIsOutput = motherCell.isOutput();

		// clonazione dei campi
		final String sonCodice = PosizioneUtil.incrementaParteRigaCodice(motherCodice, incremento);
		sonCell.setCodice(sonCodice);
		sonCell.setOutput(motherIsOutput);

		// richiamo del mentodo che copia
		// anche i tratti contenuti all'interno
		// del model
		clonaTrattiModel(objectFactory, motherCell, sonCell, indiceMultiplo, incremento);
	}

	/**
	 * Metodo privato che clona i tratti di tipo ModelCellType. Nello specifico
	 * riguarda tutti i trai che stanno all'interno del tag model.
	 * 
	 * @param objectFactory
	 *            factory con i builder per generazoini dei CellElementType.
	 * @param motherCell
	 *            cella generica madre.
	 * @param sonCell
	 *            cella generica figlio.
	 * @param indiceMultiplo
	 *            indice che indica il ciclo di multiplo.
	 * @param incremento
	 *            incremebto di righe.
	 * @throws Exception
	 *             eventuale eccezione.
	 */
	private void clonaTrattiModel(final ObjectFactory objectFactory, final ModelCellType motherCell,
			final ModelCellType sonCell, final int indiceMultiplo, final int incremento) throws Exception {

		// prendo il type
		final ModelType motherModelType = motherCell.getModel();

		// prendo tutti i valori
		final String motherId = motherModelType.getId();
		final String motherCodice = motherModelType.getCodice();
		final String motherDescrizione = motherModelType.getDescrizione();
		final String motherFormato = motherModelType.getFormato();
		final LegameType motherLegameType = motherModelType.getLegame();
		final Integer motherLunghezza = motherModelType.getLunghezza();
		final Integer motherDecimali = motherModelType.getDecimali();
		final Boolean motherSegno = motherModelType.isSegno();
		final String motherTrasferimento = motherModelType.getTrasferimento();
		final String motherNote = motherModelType.getNote();
		final String motherModificabile = motherModelType.getModificabile();
		final ValoriType motherValoriType = motherModelType.getValori();

		// costruisco il type del figlio
		final ModelType sonModelType = objectFactory.createModelType();

		/// elementi del modaello
		sonModelType.setId(motherId);
		sonModelType.setCodice(motherCodice);
		sonModelType.setDescrizione(motherDescrizione);
		sonModelType.setFormato(motherFormato);

		// gestione legame
		if (motherLegameType != null) {

			final String motherLegameId = motherLegameType.getId();
			final List<ParametroType> motherLegameParametroTypeList = motherLegameType.getParametro();

			final LegameType sonLegameType = objectFactory.createLegameType();
			sonLegameType.setId(motherLegameId);

			for (final ParametroType motherParametroType : motherLegameParametroTypeList) {

				final String motherParametroTypeNome = motherParametroType.getNome();
				String motherParametroTypeValore = motherParametroType.getValore();

				final ParametroType sonParametroType = objectFactory.createParametroType();

				sonParametroType.setNome(motherParametroTypeNome);

				// gestione del legame ProvinciaDaCodiceCatastale
				if (motherLegameId.equals(IdLegame.ProvinciaDaCodiceCatastale.toString())) {

					// discrimino con il nome del parametro
					if ("codice".equals(motherParametroTypeNome)) {

						// incremento la riga del codice
						motherParametroTypeValore = PosizioneUtil.incrementaParteRigaCodice(motherParametroTypeValore,
								incremento);

					} else if ("id".equals(motherParametroTypeNome)) {

						// incremento l'indice multiplo dell'id
						motherParametroTypeValore = incrementaIdMultiplo(motherParametroTypeValore, indiceMultiplo);

					} else {
						// Any other parameter name for this legame stops the whole clone with an
						// exception rather than copying it unchanged.
						throw new IllegalArgumentException(
								"Tipo parametro non gestito per il legame ProvinciaDaCodiceCatastale, nome: "
										+ motherParametroTypeNome);
					}

				}

				sonParametroType.setValore(motherParametroTypeValore);
				sonLegameType.getParametro().add(sonParametroType);
			}

			sonModelType.setLegame(sonLegameType);
		}

		sonModelType.setLunghezza(motherLunghezza);
		sonModelType.setDecimali(motherDecimali);
		sonModelType.setSegno(motherSegno);
		sonModelType.setTrasferimento(motherTrasferimento);
		sonModelType.setNote(motherNote);
		sonModelType.setModificabile(motherModificabile);

		// caso valori presenti
		if (motherValoriType != null) {

			// lo metto dento i valori della son
			final ValoriType sonValoriType = objectFactory.createValoriType();

			// richimo tutti gli elementi
			final List<JAXBElement<? extends ElementoType>> motherValoriTypeJAXBElementList = motherValoriType
					.getElemento();

			// ciclo per generarli tutti
			for (final JAXBElement<? extends ElementoType> motherValoriTypeJAXBElement : motherValoriTypeJAXBElementList) {

				// prendo l'elemento 'particolare'
				final ElementoType motherValoriTypeElementoType = motherValoriTypeJAXBElement.getValue();
				ElementoType sonValoriTypeElementoType = null;

				// verifica dell'instance per capire quale
				// elemento creare
				if (motherValoriTypeElementoType instanceof ElementoSingoloType) {

					// prendo i valori dentro al tag singolo
					final String sonValoriTypeElementoTypeTesto = ((ElementoSingoloType) motherValoriTypeElementoType)
							.getTesto();
					final String sonValoriTypeElementoTypeValore = ((ElementoSingoloType) motherValoriTypeElementoType)
							.getValore();

					// costruzione
					sonValoriTypeElementoType = objectFactory.createElementoSingoloType();

					// setting
					((ElementoSingoloType) sonValoriTypeElementoType).setTesto(sonValoriTypeElementoTypeTesto);
					((ElementoSingoloType) sonValoriTypeElementoType).setValore(sonValoriTypeElementoTypeValore);

					// aggiungo al padre
					sonValoriType.getElemento()
							.add(objectFactory.createElementoSingolo((ElementoSingoloType) sonValoriTypeElementoType));

				} else if (motherValoriTypeElementoType instanceof ElementoFileType) {

					// prendo il file
					final String sonValoriTypeElementoTypeFile = ((ElementoFileType) motherValoriTypeElementoType)
							.getFile();

					// costruzione
					sonValoriTypeElementoType = objectFactory.createElementoFileType();

					// setting
					((ElementoFileType) sonValoriTypeElementoType).setFile(sonValoriTypeElementoTypeFile);

					// aggiungo al padre
					sonValoriType.getElemento()
							.add(objectFactory.createElementoFile((ElementoFileType) sonValoriTypeElementoType));

				} else if (motherValoriTypeElementoType instanceof ElementoIntervalloType) {

					// prendo i valori min e max
					final String sonValoriTypeElementoTypeValoreMin = ((ElementoIntervalloType) motherValoriTypeElementoType)
							.getValoreMin();
					final String sonValoriTypeElementoTypeValoreMax = ((ElementoIntervalloType) motherValoriTypeElementoType)
							.getValoreMax();

					// costruzione
					sonValoriTypeElementoType = objectFactory.createElementoIntervalloType();

					// setting
					((ElementoIntervalloType) sonValoriTypeElementoType).setValoreMin(sonValoriTypeElementoTypeValoreMin);
					((ElementoIntervalloType) sonValoriTypeElementoType).setValoreMax(sonValoriTypeElementoTypeValoreMax);

					// aggiungo al padre
					sonValoriType.getElemento().add(objectFactory
							.createElementoIntervallo((ElementoIntervalloType) sonValoriTypeElementoType));
				} else {

					// Any element type other than singolo, file or intervallo aborts the clone, so
					// a new ElementoType subclass must get a branch here.
					throw new Exception("Impossibile eseguire la copia dei tratti model per i valori.");
				}
			}

			sonModelType.setValori(sonValoriType);
		}

		sonCell.setModel(sonModelType);
	}

	/**
	 * Metodo apposito per la clonazione dell'id della grid. L'id della grid madre
	 * deve terminare con un suffisso _x: la parte dopo l'ultimo _ viene sostituita
	 * con l'indice multiplo + 1.
	 * 
	 * @param motherId
	 *            id del master.
	 * @param indiceMultiplo
	 *            indice del multiplo di esecuzione.
	 * @return id clonato.
	 */
	private String clonaIdGrid(final String motherId, final int indiceMultiplo) {

		// valore tornato
		String sonId = null;

		// ci deve essere l'indice (può
		// essere anche zero) sia madre che
		// indice multiplo
		if ((motherId != null) && (indiceMultiplo >= 0)) {

			// parsing
			final int indexPrefisso = motherId.lastIndexOf("_");

			// verifica
			if (indexPrefisso <= 0) {
				// A leading underscore at position 0 is rejected too, since the prefix would be
				// empty.
				throw new IllegalArgumentException(
						"Id del multiplo non conforme (deve terminare con il suffisso _1).");
			}

			// splitting per prendere solo il prefisso
			// (la parte prima dell'ultimo _)
			final String prefisso = motherId.substring(0, indexPrefisso);

			// costruisco l'id figlio
			sonId = prefisso + "_" + (indiceMultiplo + 1);
		}

		return sonId;
	}

	/**
	 * Metodo privato che clona un id figlio da uno madre in base all'indice
	 * multiplo: in un id del tipo codice_n_x il valore tra il primo e il secondo _
	 * viene sostituito con l'indice multiplo + 1. Il separatore deve essere per
	 * forza _ perchè viene estratto il valore che sta in mezzo quindi senza doverlo
	 * conoscere a priori.
	 * 
	 * @param motherId
	 *            id madre.
	 * @param indiceMultiplo
	 *            indice del multiplo di esecuzione.
	 * @return id clonato.
	 */
	private String clonaId(final String motherId, final int indiceMultiplo) {

		// valore tornato
		String sonId = null;

		// ci deve essere l'indice (può
		// essere anche zero) sia madre che
		// indice multiplo
		if ((motherId != null) && (indiceMultiplo >= 0)) {
			// A null result from incrementaIdMultiplo is set as the child id, so an id without two
			// underscores gives the clone no id.
			sonId = incrementaIdMultiplo(motherId, indiceMultiplo);
		}

		return sonId;
	}

	/**
	 * Metodo privato capace di modificare l'indice del multiplo in modo da generare
	 * un Id compatibile con la convezione: n_indice_x, dove n è un numero, indice è
	 * l'indice multiplo e x è un qualsiasi carattere. L'indice viene sostituito con
	 * l'indice multiplo + 1; se l'id non contiene due _ viene restituito null.
	 * 
	 * @param motherId
	 *            id generico.
	 * @param indiceMultiplo
	 *            indice di incremento dei multipli.
	 * @return id modificato.
	 */
	private String incrementaIdMultiplo(final String motherId, final int indiceMultiplo) {

		// valore tornato
		String sonId = null;

		// +1 per partire dal carattere dopo il primo _
		final int indexStart = motherId.indexOf("_") + 1;
		// indexOf returns -1 when there is no underscore, so indexStart is then 0 and this test
		// always passes; the missing underscore is caught only because the second indexOf then
		// finds no later underscore only if none exists at all, and an id with a single underscore
		// returns null.
		if (indexStart != -1) {

			// secondo index,
			// mi serve per comporre
			// il risultato con suffissi
			// e prefissi inglobando l'indice
			final int indexEnd = motherId.indexOf("_", indexStart);
			if (indexEnd != -1) {

				// costruzione dell'id figlio
				// con la convezione richiesta
				final StringBuilder sbSonId = new StringBuilder();
				// Keeps everything up to and including the first underscore, swaps the middle
				// segment and keeps the rest from the second underscore on. For "12_1_a" with
				// indiceMultiplo 2 the result is "12_3_a".
				sbSonId.append(motherId.substring(0, indexStart));
				sbSonId.append(indiceMultiplo + 1);
				sbSonId.append(motherId.substring(indexEnd));

				// setto il risultato
				sonId = sbSonId.toString();
			}
		}

		return sonId;
	}
}
