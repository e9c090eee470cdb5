/*
 * Checks four StateTransform classes: each test fills a CipherState with random longs, runs
 * permute with null arguments, then asserts two relations among the words it holds afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Test;

/** Each transform leaves the identities that its closing lines state, on a random state. */
public class StateTransformTest {

	private static CipherState randomState() throws IllegalAccessException {
		CipherState state = new CipherState();
		// Unseeded, so every run tests different values and a failure may not repeat.
		Random random = new Random();
		// Every declared field is written with setLong, so a CipherState field of another type
		// would make this throw.
		for (Field word : CipherState.class.getDeclaredFields()) {
			word.setLong(state, random.nextLong());
		}
		return state;
	}

	@Test
	public void bitslicedPermutation() throws Exception {
		CipherState s = randomState();
		StateTransform t = new BitslicedPermutation(s);
		t.permute(null, null);
		// Both sides are read after permute, so these check relations among the updated words, not
		// input against output.
		assertEquals(s.w48 | s.w186, s.w93);
		assertEquals(~s.w186, s.w8);
	}

	@Test
	public void stateRound() throws Exception {
		CipherState s = randomState();
		StateTransform t = new StateRound(s);
		t.permute(null, null);
		assertEquals(s.bv, s.bt);
		assertEquals(s.W, s.bo);
	}

	@Test
	public void roundFunction() throws Exception {
		CipherState s = randomState();
		StateTransform t = new RoundFunction(s);
		t.permute(null, null);
		assertEquals(s.w45 & ~s.w53, s.w157);
		assertEquals(s.w53 & ~s.w45, s.w89);
	}

	@Test
	public void bitStateStep() throws Exception {
		CipherState s = randomState();
		StateTransform t = new BitStateStep(s);
		t.permute(null, null);
		assertEquals(s.w181 & ~s.w26, s.w127);
		assertEquals(s.w4 ^ (s.w26 & ~s.w181), s.w177);
	}
}
