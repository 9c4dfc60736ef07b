/*
 * Stand-in for the IAIK PKCS#11 Wrapper's Module (no registry serves that library): only the members
 * the program calls, handing on to org.xipki.pkcs11.wrapper.PKCS11Module, which brings its own native
 * wrapper, so the wrapper path is not used.
 */
package iaik.pkcs.pkcs11;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xipki.pkcs11.wrapper.PKCS11Constants;
import org.xipki.pkcs11.wrapper.PKCS11Exception;
import org.xipki.pkcs11.wrapper.PKCS11Module;

public class Module {

	/**
	 * How many instances have initialized each library. The program makes several modules of the
	 * same library in one run; a library is initialized once and finalized when the last of them is.
	 */
	private static final Map<String, Integer> INITIALIZED = new HashMap<String, Integer>();

	private final PKCS11Module m_module;
	private final String m_libraryName;
	private boolean m_initialized = false;

	private Module(PKCS11Module module, String libraryName) {
		m_module = module;
		m_libraryName = libraryName;
	}

	/**
	 * Throws IOException when the library cannot be loaded.
	 */
	public static Module getInstance(String pkcs11ModulePath) throws IOException {
		return new Module(PKCS11Module.getInstance(pkcs11ModulePath), pkcs11ModulePath);
	}

	public static Module getInstance(String pkcs11ModulePath, String pkcs11WrapperPath) throws IOException {
		return getInstance(pkcs11ModulePath);
	}

	/**
	 * A library that is already initialized counts as initialized.
	 */
	public void initialize(Object initArgs) throws TokenException {
		synchronized (INITIALIZED) {
			try {
				m_module.initialize();
			} catch (PKCS11Exception ex) {
				if (ex.getErrorCode() != PKCS11Constants.CKR_CRYPTOKI_ALREADY_INITIALIZED)
					throw new TokenException(ex);
			}
			if (!m_initialized)
				INITIALIZED.merge(m_libraryName, 1, Integer::sum);
			m_initialized = true;
		}
	}

	public Slot[] getSlotList(boolean tokenPresent) throws TokenException {
		try {
			org.xipki.pkcs11.wrapper.Slot[] slots = m_module.getSlotList(tokenPresent);
			Slot[] result = new Slot[slots.length];
			for (int i = 0; i < slots.length; i++)
				result[i] = new Slot(slots[i]);
			return result;
		} catch (PKCS11Exception ex) {
			throw new TokenException(ex);
		}
	}

	public void finalize(Object args) throws TokenException {
		synchronized (INITIALIZED) {
			if (!m_initialized)
				return;
			m_initialized = false;
			if (INITIALIZED.merge(m_libraryName, -1, Integer::sum) > 0)
				return;
			INITIALIZED.remove(m_libraryName);
			try {
				m_module.finalize(args);
			} catch (PKCS11Exception ex) {
				throw new TokenException(ex);
			}
		}
	}
}
