package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.jasypt.salt.SaltGenerator;

/** The same salt, the program's, for every digest; it is not stored in the digest. */
public final class FixedSaltGenerator implements SaltGenerator
{
	private final byte[] salt;

	public FixedSaltGenerator( String salt )
	{
		this.salt = salt.getBytes( StandardCharsets.UTF_8 );
	}

	@Override
	public byte[] generateSalt( int lengthBytes )
	{
		// Truncated, or padded with zero bytes, to lengthBytes.
		return Arrays.copyOf( salt, lengthBytes );
	}

	@Override
	public boolean includePlainSaltInEncryptionResults()
	{
		// The salt is left out of the result, so the same salt must be given when checking.
		return false;
	}
}
