/*
 * Holds fixed data and no behaviour: int fields whose values lie between 0 and 73, and int[]
 * fields that each list ids in strictly ascending order, every one of them assigned exactly once
 * in the static initializer. The class never ties a given int field to a given array, so any
 * pairing lives with the code that reads them, and a value works as a position only in the array
 * it was chosen for. Values are set when the class is first initialized. From then on the ints
 * cannot change, while each array is one shared object whose elements remain writable.
 */
package app.resources;

// Styleable attribute indices and the attribute id arrays they index into.
public final class AttributeIds {
    /**
     * ATTR_A and every sibling are declared without an initializer, which makes them blank finals
     * rather than constant variables. The compiler therefore does not copy their values into other
     * classes, each read fetches the field at run time after class initialization, and none of
     * them can serve as a case label in a switch. Adding a field means adding exactly one
     * assignment for it in the static block, otherwise compilation fails.
     */
    public static final int ATTR_A;
    public static final int ATTR_A3;
    public static final int ATTR_A5;
    public static final int ATTR_A6;
    public static final int ATTR_A7;
    public static final int ATTR_B;
    public static final int ATTR_B1;
    public static final int ATTR_B3;
    public static final int ATTR_B5;
    public static final int ATTR_B6;
    public static final int ATTR_B7;
    public static final int ATTR_C;
    public static final int ATTR_C1;
    public static final int ATTR_C3;
    public static final int ATTR_C5;
    public static final int ATTR_C6;
    public static final int ATTR_C7;
    public static final int ATTR_D;
    public static final int ATTR_D0;
    public static final int ATTR_D1;
    public static final int ATTR_D3;
    public static final int ATTR_D5;
    public static final int ATTR_D6;
    public static final int ATTR_D7;
    public static final int ATTR_E;
    public static final int ATTR_E5;
    public static final int ATTR_E6;
    public static final int ATTR_E7;
    public static final int ATTR_F;
    public static final int ATTR_F3;
    public static final int ATTR_F5;
    public static final int ATTR_F7;
    public static final int ATTR_G;
    public static final int ATTR_G0;
    public static final int ATTR_G3;
    public static final int ATTR_G5;
    public static final int ATTR_G6;
    public static final int ATTR_G7;
    public static final int ATTR_H;
    public static final int ATTR_H0;
    public static final int ATTR_H3;
    public static final int ATTR_H7;
    public static final int ATTR_I;
    public static final int ATTR_I0;
    public static final int ATTR_I3;
    public static final int ATTR_I6;
    public static final int ATTR_I7;
    public static final int ATTR_J;
    public static final int ATTR_J0;
    public static final int ATTR_J3;
    public static final int ATTR_J6;
    public static final int ATTR_J7;
    public static final int ATTR_K;
    public static final int ATTR_K0;
    public static final int ATTR_K3;
    public static final int ATTR_K6;
    public static final int ATTR_K7;
    public static final int ATTR_L;
    public static final int ATTR_L0;
    public static final int ATTR_L3;
    public static final int ATTR_L6;
    public static final int ATTR_L7;
    public static final int ATTR_M;
    public static final int ATTR_M0;
    public static final int ATTR_M3;
    public static final int ATTR_M6;
    public static final int ATTR_M7;
    public static final int ATTR_N;
    public static final int ATTR_N0;
    public static final int ATTR_N2;
    public static final int ATTR_N3;
    public static final int ATTR_N6;
    public static final int ATTR_N7;
    public static final int ATTR_O;
    public static final int ATTR_O0;
    public static final int ATTR_O2;
    public static final int ATTR_O3;
    public static final int ATTR_O6;
    public static final int ATTR_O7;
    public static final int ATTR_P;
    public static final int ATTR_P0;
    public static final int ATTR_P2;
    public static final int ATTR_P6;
    public static final int ATTR_P7;
    public static final int ATTR_Q;
    public static final int ATTR_Q0;
    public static final int ATTR_Q2;
    public static final int ATTR_Q5;
    public static final int ATTR_Q6;
    public static final int ATTR_Q7;
    public static final int ATTR_R;
    public static final int ATTR_R0;
    public static final int ATTR_R2;
    public static final int ATTR_R3;
    public static final int ATTR_R5;
    public static final int ATTR_R6;
    public static final int ATTR_R7;
    public static final int ATTR_S;
    public static final int ATTR_S0;
    public static final int ATTR_S2;
    public static final int ATTR_S3;
    public static final int ATTR_S4;
    public static final int ATTR_S5;
    public static final int ATTR_S6;
    public static final int ATTR_S7;
    public static final int ATTR_T;
    public static final int ATTR_T0;
    public static final int ATTR_T1;
    public static final int ATTR_T2;
    public static final int ATTR_T3;
    public static final int ATTR_T5;
    public static final int ATTR_T6;
    public static final int ATTR_T7;
    public static final int ATTR_U;
    public static final int ATTR_U0;
    public static final int ATTR_U1;
    public static final int ATTR_U3;
    public static final int ATTR_U5;
    public static final int ATTR_U6;
    public static final int ATTR_U7;
    public static final int ATTR_V;
    public static final int ATTR_V0;
    public static final int ATTR_V2;
    public static final int ATTR_V3;
    public static final int ATTR_V5;
    public static final int ATTR_V6;
    public static final int ATTR_V7;
    public static final int ATTR_W;
    public static final int ATTR_W0;
    public static final int ATTR_W1;
    public static final int ATTR_W2;
    public static final int ATTR_W3;
    public static final int ATTR_W4;
    public static final int ATTR_W5;
    public static final int ATTR_W6;
    public static final int ATTR_W7;
    public static final int ATTR_X;
    public static final int ATTR_X0;
    public static final int ATTR_X1;
    public static final int ATTR_X2;
    public static final int ATTR_X3;
    public static final int ATTR_X5;
    public static final int ATTR_X6;
    public static final int ATTR_X7;
    public static final int ATTR_Y0;
    public static final int ATTR_Y1;
    public static final int ATTR_Y2;
    public static final int ATTR_Y3;
    public static final int ATTR_Y5;
    public static final int ATTR_Y6;
    public static final int ATTR_Y7;
    public static final int ATTR_Z0;
    public static final int ATTR_Z1;
    public static final int ATTR_Z2;
    public static final int ATTR_Z3;
    public static final int ATTR_Z4;
    public static final int ATTR_Z5;
    public static final int ATTR_Z6;
    public static final int ATTR_Z7;
    /**
     * Field names are case-sensitive, so the lower-case ATTR_ fields are separate from the
     * upper-case ones and hold their own values: ATTR_a6 is 10 while ATTR_A6 is 8, and ATTR_a3 is
     * 5 while ATTR_A3 is 7.
     */
    public static final int ATTR_a1;
    public static final int ATTR_a2;
    public static final int ATTR_a3;
    public static final int ATTR_a4;
    public static final int ATTR_a6;
    public static final int ATTR_a7;
    public static final int ATTR_a8;
    public static final int ATTR_b1;
    public static final int ATTR_b2;
    public static final int ATTR_b3;
    public static final int ATTR_b6;
    public static final int ATTR_b7;
    public static final int ATTR_b8;
    public static final int ATTR_c0;
    public static final int ATTR_c1;
    public static final int ATTR_c2;
    public static final int ATTR_c3;
    public static final int ATTR_c6;
    public static final int ATTR_c7;
    public static final int ATTR_d0;
    public static final int ATTR_d1;
    public static final int ATTR_d2;
    public static final int ATTR_d3;
    public static final int ATTR_d5;
    public static final int ATTR_d6;
    public static final int ATTR_d7;
    public static final int ATTR_d8;
    public static final int ATTR_e0;
    public static final int ATTR_e1;
    public static final int ATTR_e2;
    public static final int ATTR_e3;
    public static final int ATTR_e4;
    public static final int ATTR_e5;
    public static final int ATTR_e6;
    public static final int ATTR_e7;
    public static final int ATTR_e8;
    public static final int ATTR_f0;
    public static final int ATTR_f1;
    public static final int ATTR_f2;
    public static final int ATTR_f3;
    public static final int ATTR_f4;
    public static final int ATTR_f5;
    public static final int ATTR_f6;
    public static final int ATTR_f7;
    public static final int ATTR_f8;
    public static final int ATTR_g0;
    public static final int ATTR_g1;
    public static final int ATTR_g2;
    public static final int ATTR_g3;
    public static final int ATTR_g5;
    public static final int ATTR_g6;
    public static final int ATTR_g7;
    public static final int ATTR_h0;
    public static final int ATTR_h1;
    public static final int ATTR_h2;
    public static final int ATTR_h3;
    public static final int ATTR_h4;
    public static final int ATTR_h5;
    public static final int ATTR_h6;
    public static final int ATTR_h7;
    public static final int ATTR_i0;
    public static final int ATTR_i1;
    public static final int ATTR_i2;
    public static final int ATTR_i3;
    public static final int ATTR_i4;
    public static final int ATTR_i5;
    public static final int ATTR_i6;
    public static final int ATTR_i7;
    public static final int ATTR_j0;
    public static final int ATTR_j1;
    public static final int ATTR_j2;
    public static final int ATTR_j3;
    public static final int ATTR_j5;
    public static final int ATTR_j6;
    public static final int ATTR_j7;
    public static final int ATTR_k0;
    public static final int ATTR_k1;
    public static final int ATTR_k2;
    public static final int ATTR_k3;
    public static final int ATTR_k5;
    public static final int ATTR_k6;
    public static final int ATTR_k7;
    public static final int ATTR_l0;
    public static final int ATTR_l1;
    public static final int ATTR_l3;
    public static final int ATTR_l4;
    public static final int ATTR_l5;
    public static final int ATTR_l6;
    public static final int ATTR_l7;
    public static final int ATTR_m0;
    public static final int ATTR_m1;
    public static final int ATTR_m2;
    public static final int ATTR_m3;
    public static final int ATTR_m4;
    public static final int ATTR_m5;
    public static final int ATTR_m6;
    public static final int ATTR_m7;
    public static final int ATTR_n;
    public static final int ATTR_n0;
    public static final int ATTR_n1;
    public static final int ATTR_n3;
    public static final int ATTR_n4;
    public static final int ATTR_n6;
    public static final int ATTR_n7;
    public static final int ATTR_o;
    public static final int ATTR_o0;
    public static final int ATTR_o1;
    public static final int ATTR_o3;
    public static final int ATTR_o6;
    public static final int ATTR_o7;
    public static final int ATTR_p;
    public static final int ATTR_p0;
    public static final int ATTR_p1;
    public static final int ATTR_p4;
    public static final int ATTR_p5;
    public static final int ATTR_p6;
    public static final int ATTR_p7;
    public static final int ATTR_q0;
    public static final int ATTR_q1;
    public static final int ATTR_q3;
    public static final int ATTR_q4;
    public static final int ATTR_q5;
    public static final int ATTR_q6;
    public static final int ATTR_q7;
    public static final int ATTR_r0;
    public static final int ATTR_r1;
    public static final int ATTR_r2;
    public static final int ATTR_r3;
    public static final int ATTR_r4;
    public static final int ATTR_r5;
    public static final int ATTR_r7;
    public static final int ATTR_s0;
    public static final int ATTR_s1;
    public static final int ATTR_s2;
    public static final int ATTR_s3;
    public static final int ATTR_s5;
    public static final int ATTR_s6;
    public static final int ATTR_s7;
    public static final int ATTR_t0;
    public static final int ATTR_t1;
    public static final int ATTR_t2;
    public static final int ATTR_t3;
    public static final int ATTR_t5;
    public static final int ATTR_t6;
    public static final int ATTR_t7;
    public static final int ATTR_u0;
    public static final int ATTR_u1;
    public static final int ATTR_u4;
    public static final int ATTR_u6;
    public static final int ATTR_u7;
    public static final int ATTR_v0;
    public static final int ATTR_v3;
    public static final int ATTR_v4;
    public static final int ATTR_v6;
    public static final int ATTR_v7;
    public static final int ATTR_w0;
    public static final int ATTR_w3;
    public static final int ATTR_w4;
    public static final int ATTR_w6;
    public static final int ATTR_w7;
    public static final int ATTR_x;
    public static final int ATTR_x0;
    public static final int ATTR_x3;
    public static final int ATTR_x4;
    public static final int ATTR_x5;
    public static final int ATTR_x6;
    public static final int ATTR_x7;
    public static final int ATTR_y;
    public static final int ATTR_y0;
    public static final int ATTR_y1;
    public static final int ATTR_y3;
    public static final int ATTR_y4;
    public static final int ATTR_y5;
    public static final int ATTR_y6;
    public static final int ATTR_y7;
    public static final int ATTR_z;
    public static final int ATTR_z1;
    public static final int ATTR_z3;
    public static final int ATTR_z5;
    public static final int ATTR_z6;
    public static final int ATTR_z7;
    /**
     * Each ATTRS_ field is final only as a reference: it always names the same array object, but
     * its elements can still be overwritten through the public field. Because every reader
     * receives that same object, a write made by one caller is seen by all later reads anywhere in
     * the program. Each array's length is fixed when the static block creates it.
     */
    public static final int[] ATTRS_a;
    public static final int[] ATTRS_b;
    public static final int[] ATTRS_c;
    public static final int[] ATTRS_d;
    public static final int[] ATTRS_e;
    public static final int[] ATTRS_f;
    public static final int[] ATTRS_g;
    public static final int[] ATTRS_h;
    public static final int[] ATTRS_i;
    public static final int[] ATTRS_j;
    public static final int[] ATTRS_k;
    public static final int[] ATTRS_l;
    public static final int[] ATTRS_m;
    public static final int[] ATTRS_q;
    public static final int[] ATTRS_r;
    public static final int[] ATTRS_s;
    public static final int[] ATTRS_t;
    public static final int[] ATTRS_u;
    public static final int[] ATTRS_v;
    public static final int[] ATTRS_w;
    /**
     * Array names do not mirror the int names, so names cannot be used to pair them: ATTRS_Y
     * exists with no plain ATTR_Y, and ATTR_A exists with no plain ATTRS_A.
     */
    public static final int[] ATTRS_Y;
    public static final int[] ATTRS_Z;
    public static final int[] ATTRS_a0;
    public static final int[] ATTRS_b0;
    public static final int[] ATTRS_z0;
    public static final int[] ATTRS_A0;
    public static final int[] ATTRS_B0;
    public static final int[] ATTRS_C0;
    public static final int[] ATTRS_E0;
    public static final int[] ATTRS_F0;
    public static final int[] ATTRS_v1;
    public static final int[] ATTRS_w1;
    public static final int[] ATTRS_x1;
    public static final int[] ATTRS_A1;
    public static final int[] ATTRS_E1;
    public static final int[] ATTRS_F1;
    public static final int[] ATTRS_G1;
    public static final int[] ATTRS_H1;
    public static final int[] ATTRS_I1;
    public static final int[] ATTRS_J1;
    public static final int[] ATTRS_K1;
    public static final int[] ATTRS_L1;
    public static final int[] ATTRS_M1;
    public static final int[] ATTRS_N1;
    public static final int[] ATTRS_O1;
    public static final int[] ATTRS_P1;
    public static final int[] ATTRS_Q1;
    public static final int[] ATTRS_R1;
    public static final int[] ATTRS_S1;
    public static final int[] ATTRS_V1;
    public static final int[] ATTRS_l2;
    public static final int[] ATTRS_n2;
    public static final int[] ATTRS_o2;
    public static final int[] ATTRS_p2;
    public static final int[] ATTRS_q2;
    public static final int[] ATTRS_u2;
    public static final int[] ATTRS_v2;
    public static final int[] ATTRS_w2;
    public static final int[] ATTRS_x2;
    public static final int[] ATTRS_y2;
    public static final int[] ATTRS_z2;
    public static final int[] ATTRS_A2;
    public static final int[] ATTRS_B2;
    public static final int[] ATTRS_C2;
    public static final int[] ATTRS_D2;
    public static final int[] ATTRS_E2;
    public static final int[] ATTRS_F2;
    public static final int[] ATTRS_G2;
    public static final int[] ATTRS_H2;
    public static final int[] ATTRS_I2;
    public static final int[] ATTRS_J2;
    public static final int[] ATTRS_K2;
    public static final int[] ATTRS_L2;
    public static final int[] ATTRS_M2;
    public static final int[] ATTRS_U2;
    public static final int[] ATTRS_p3;
    public static final int[] ATTRS_u3;
    public static final int[] ATTRS_E3;
    public static final int[] ATTRS_P3;
    public static final int[] ATTRS_Q3;
    public static final int[] ATTRS_b4;
    public static final int[] ATTRS_c4;
    public static final int[] ATTRS_d4;
    public static final int[] ATTRS_g4;
    public static final int[] ATTRS_j4;
    public static final int[] ATTRS_k4;
    public static final int[] ATTRS_o4;
    public static final int[] ATTRS_s4;
    public static final int[] ATTRS_t4;
    public static final int[] ATTRS_z4;
    public static final int[] ATTRS_A4;
    public static final int[] ATTRS_B4;
    public static final int[] ATTRS_C4;
    public static final int[] ATTRS_D4;
    public static final int[] ATTRS_E4;
    public static final int[] ATTRS_F4;
    public static final int[] ATTRS_G4;
    public static final int[] ATTRS_H4;
    public static final int[] ATTRS_I4;
    public static final int[] ATTRS_J4;
    public static final int[] ATTRS_K4;
    public static final int[] ATTRS_L4;
    public static final int[] ATTRS_M4;
    public static final int[] ATTRS_N4;
    public static final int[] ATTRS_O4;
    public static final int[] ATTRS_P4;
    public static final int[] ATTRS_Q4;
    public static final int[] ATTRS_R4;
    public static final int[] ATTRS_T4;
    public static final int[] ATTRS_U4;
    public static final int[] ATTRS_V4;
    public static final int[] ATTRS_X4;
    public static final int[] ATTRS_Y4;
    public static final int[] ATTRS_a5;
    public static final int[] ATTRS_b5;
    public static final int[] ATTRS_c5;
    public static final int[] ATTRS_n5;
    public static final int[] ATTRS_o5;
    public static final int[] ATTRS_u5;
    public static final int[] ATTRS_v5;
    public static final int[] ATTRS_w5;
    public static final int[] ATTRS_H5;
    public static final int[] ATTRS_I5;
    public static final int[] ATTRS_J5;
    public static final int[] ATTRS_K5;
    public static final int[] ATTRS_L5;
    public static final int[] ATTRS_M5;
    public static final int[] ATTRS_N5;
    public static final int[] ATTRS_O5;
    public static final int[] ATTRS_P5;
    public static final int[] ATTRS_r6;
    public static final int[] ATTRS_F6;
    public static final int[] ATTRS_H6;
    public static final int[] ATTRS_c8;
    public static final int[] ATTRS_g8;
    public static final int[] ATTRS_h8;
    public static final int[] ATTRS_i8;
    public static final int[] ATTRS_j8;
    public static final int[] ATTRS_k8;
    public static final int[] ATTRS_l8;
    public static final int[] ATTRS_m8;
    public static final int[] ATTRS_n8;
    public static final int[] ATTRS_o8;

    static {
        // The static block runs once, when the class is first initialized, and the JVM holds the
        // class initialization lock while it runs. Any thread that later reads these fields
        // therefore sees the values assigned here without further synchronization. Assignments
        // appear in field-name order, not value order, and none reads another field, so reordering
        // the lines changes no value.
        ATTR_A = 3;
        ATTR_A3 = 7;
        // ATTR_x5, ATTR_y5 and ATTR_z5 take 0, 1 and 2, and ATTR_A5 through ATTR_G5 continue the
        // run from 3 to 9, while ATTR_Q5 through ATTR_Z5 cover 0 to 9 again. ATTR_A5 and ATTR_T5
        // both equal 3, so two names holding the same number are not guaranteed to refer to the
        // same entry of the same array.
        ATTR_A5 = 3;
        ATTR_A6 = 8;
        // Suffix-7 names form one long run: ATTR_a7 to ATTR_z7 take 18 to 43 and ATTR_A7 to
        // ATTR_R7 take 44 to 61. ATTR_S7 then jumps to 64, ATTR_T7 to ATTR_Z7 go on to 71, and
        // ATTR_a8 and ATTR_b8 hold 72 and 73, the highest ATTR_ value here. Any array indexed with
        // ATTR_b8 needs at least 74 entries, and code walking these names must not assume their
        // positions are consecutive.
        ATTR_A7 = 44;
        ATTR_B = 4;
        // Several short runs restart at 0: ATTR_B1, ATTR_C1 and ATTR_D1 are 0, 1 and 2; ATTR_T1
        // and ATTR_U1 are 0 and 1; ATTR_W1 to ATTR_Z1 are 0 to 3; ATTR_y1 and ATTR_z1 are 0 and 1.
        // An array indexed with ATTR_Z1 therefore needs at least 4 entries, and a small value such
        // as 1 cannot by itself tell which field produced it.
        ATTR_B1 = 0;
        ATTR_B3 = 8;
        ATTR_B5 = 4;
        ATTR_B6 = 9;
        ATTR_B7 = 45;
        ATTR_C = 5;
        ATTR_C1 = 1;
        ATTR_C3 = 9;
        ATTR_C5 = 5;
        ATTR_C6 = 10;
        ATTR_C7 = 46;
        ATTR_D = 6;
        ATTR_D0 = 0;
        ATTR_D1 = 2;
        ATTR_D3 = 10;
        ATTR_D5 = 6;
        ATTR_D6 = 12;
        ATTR_D7 = 47;
        ATTR_E = 7;
        ATTR_E5 = 7;
        ATTR_E6 = 14;
        ATTR_E7 = 48;
        ATTR_F = 8;
        ATTR_F3 = 0;
        ATTR_F5 = 8;
        ATTR_F7 = 49;
        ATTR_G = 9;
        // ATTR_G0 to ATTR_Z0 run from 0 to 19, and ATTR_a1 to ATTR_u1 carry on from 20 to 41. The
        // one break is that ATTR_r1 is 37 and ATTR_s1 is 39, so 38 is skipped. ATTR_D0 is also 0,
        // sharing that value with ATTR_G0.
        ATTR_G0 = 0;
        ATTR_G3 = 1;
        ATTR_G5 = 9;
        ATTR_G6 = 0;
        ATTR_G7 = 50;
        ATTR_H = 10;
        ATTR_H0 = 1;
        ATTR_H3 = 2;
        ATTR_H7 = 51;
        ATTR_I = 11;
        ATTR_I0 = 2;
        ATTR_I3 = 3;
        ATTR_I6 = 0;
        ATTR_I7 = 52;
        ATTR_J = 12;
        ATTR_J0 = 3;
        ATTR_J3 = 4;
        ATTR_J6 = 1;
        ATTR_J7 = 53;
        ATTR_K = 13;
        ATTR_K0 = 4;
        ATTR_K3 = 5;
        ATTR_K6 = 2;
        ATTR_K7 = 54;
        ATTR_L = 14;
        ATTR_L0 = 5;
        ATTR_L3 = 6;
        ATTR_L6 = 3;
        ATTR_L7 = 55;
        ATTR_M = 15;
        ATTR_M0 = 6;
        ATTR_M3 = 7;
        ATTR_M6 = 4;
        ATTR_M7 = 56;
        ATTR_N = 16;
        ATTR_N0 = 7;
        // ATTR_N2 through ATTR_T2 hold 0 to 6 in steps of one, so an array read with ATTR_T2 must
        // have at least 7 entries. For an array of exactly that size, an index of 7 would throw
        // ArrayIndexOutOfBoundsException.
        ATTR_N2 = 0;
        ATTR_N3 = 8;
        ATTR_N6 = 5;
        ATTR_N7 = 57;
        ATTR_O = 17;
        ATTR_O0 = 8;
        ATTR_O2 = 1;
        ATTR_O3 = 9;
        ATTR_O6 = 6;
        ATTR_O7 = 58;
        ATTR_P = 18;
        ATTR_P0 = 9;
        ATTR_P2 = 2;
        ATTR_P6 = 7;
        ATTR_P7 = 59;
        ATTR_Q = 19;
        ATTR_Q0 = 10;
        ATTR_Q2 = 3;
        ATTR_Q5 = 0;
        ATTR_Q6 = 8;
        ATTR_Q7 = 60;
        ATTR_R = 20;
        ATTR_R0 = 11;
        ATTR_R2 = 4;
        ATTR_R3 = 0;
        ATTR_R5 = 1;
        ATTR_R6 = 9;
        ATTR_R7 = 61;
        ATTR_S = 21;
        ATTR_S0 = 12;
        ATTR_S2 = 5;
        ATTR_S3 = 1;
        ATTR_S4 = 0;
        ATTR_S5 = 2;
        ATTR_S6 = 10;
        ATTR_S7 = 64;
        ATTR_T = 22;
        ATTR_T0 = 13;
        ATTR_T1 = 0;
        ATTR_T2 = 6;
        ATTR_T3 = 2;
        ATTR_T5 = 3;
        ATTR_T6 = 11;
        ATTR_T7 = 65;
        ATTR_U = 23;
        ATTR_U0 = 14;
        ATTR_U1 = 1;
        ATTR_U3 = 3;
        ATTR_U5 = 4;
        ATTR_U6 = 12;
        ATTR_U7 = 66;
        ATTR_V = 24;
        ATTR_V0 = 15;
        // ATTR_V2 to ATTR_Z2 are 0 to 4, and ATTR_a2 starts again at 4, so ATTR_Z2 and ATTR_a2
        // hold the same number. From there ATTR_a2 to ATTR_i2 rise to 12, and ATTR_j2 and ATTR_k2
        // resume at 15 and 16.
        ATTR_V2 = 0;
        ATTR_V3 = 4;
        ATTR_V5 = 5;
        ATTR_V6 = 13;
        ATTR_V7 = 67;
        ATTR_W = 25;
        ATTR_W0 = 16;
        ATTR_W1 = 0;
        ATTR_W2 = 1;
        ATTR_W3 = 6;
        ATTR_W4 = 0;
        ATTR_W5 = 6;
        ATTR_W6 = 14;
        ATTR_W7 = 68;
        ATTR_X = 26;
        ATTR_X0 = 17;
        ATTR_X1 = 1;
        ATTR_X2 = 2;
        ATTR_X3 = 7;
        ATTR_X5 = 7;
        ATTR_X6 = 15;
        ATTR_X7 = 69;
        ATTR_Y0 = 18;
        ATTR_Y1 = 2;
        ATTR_Y2 = 3;
        ATTR_Y3 = 8;
        ATTR_Y5 = 8;
        ATTR_Y6 = 16;
        ATTR_Y7 = 70;
        ATTR_Z0 = 19;
        ATTR_Z1 = 3;
        ATTR_Z2 = 4;
        ATTR_Z3 = 9;
        // ATTR_S4, ATTR_W4, ATTR_Z4, ATTR_e4, ATTR_h4, ATTR_l4, ATTR_p4 and ATTR_u4 are all 0. The
        // longest suffix-4 run is ATTR_u4 to ATTR_y4, covering 0 to 4. Reading position 0 with any
        // of these fields gets the first id of whichever array it is applied to.
        ATTR_Z4 = 0;
        ATTR_Z5 = 9;
        ATTR_Z6 = 17;
        ATTR_Z7 = 71;
        ATTR_a1 = 20;
        ATTR_a2 = 4;
        ATTR_a3 = 5;
        ATTR_a4 = 10;
        ATTR_a6 = 10;
        ATTR_a7 = 18;
        ATTR_a8 = 72;
        ATTR_b1 = 21;
        ATTR_b2 = 5;
        ATTR_b3 = 6;
        ATTR_b6 = 11;
        ATTR_b7 = 19;
        ATTR_b8 = 73;
        // ATTR_c0 to ATTR_x0 run from 0 to 21, and ATTR_y0 is then 23 rather than 22. An array
        // indexed by ATTR_y0 therefore needs at least 24 entries, even though this run names only
        // 23 positions.
        ATTR_c0 = 0;
        ATTR_c1 = 22;
        ATTR_c2 = 6;
        ATTR_c3 = 7;
        ATTR_c6 = 12;
        ATTR_c7 = 20;
        ATTR_d0 = 1;
        ATTR_d1 = 23;
        ATTR_d2 = 7;
        ATTR_d3 = 8;
        ATTR_d5 = 0;
        ATTR_d6 = 13;
        ATTR_d7 = 21;
        ATTR_d8 = 0;
        ATTR_e0 = 2;
        ATTR_e1 = 24;
        ATTR_e2 = 8;
        ATTR_e3 = 9;
        ATTR_e4 = 0;
        ATTR_e5 = 1;
        ATTR_e6 = 14;
        ATTR_e7 = 22;
        ATTR_e8 = 1;
        ATTR_f0 = 3;
        ATTR_f1 = 25;
        ATTR_f2 = 9;
        ATTR_f3 = 10;
        ATTR_f4 = 1;
        ATTR_f5 = 2;
        ATTR_f6 = 15;
        ATTR_f7 = 23;
        ATTR_f8 = 2;
        ATTR_g0 = 4;
        ATTR_g1 = 26;
        ATTR_g2 = 10;
        ATTR_g3 = 11;
        ATTR_g5 = 3;
        ATTR_g6 = 16;
        ATTR_g7 = 24;
        ATTR_h0 = 5;
        ATTR_h1 = 27;
        ATTR_h2 = 11;
        ATTR_h3 = 12;
        ATTR_h4 = 0;
        ATTR_h5 = 4;
        ATTR_h6 = 17;
        ATTR_h7 = 25;
        ATTR_i0 = 6;
        ATTR_i1 = 28;
        ATTR_i2 = 12;
        ATTR_i3 = 13;
        ATTR_i4 = 1;
        ATTR_i5 = 5;
        ATTR_i6 = 18;
        ATTR_i7 = 26;
        ATTR_j0 = 7;
        ATTR_j1 = 29;
        // Lines follow name order, so values can run backwards from one line to the next: ATTR_j2
        // is 15 and ATTR_j3 right after it is 14. Any ordering by position has to be computed from
        // the numbers, not read off the line order.
        ATTR_j2 = 15;
        ATTR_j3 = 14;
        ATTR_j5 = 6;
        ATTR_j6 = 19;
        ATTR_j7 = 27;
        ATTR_k0 = 8;
        ATTR_k1 = 30;
        ATTR_k2 = 16;
        ATTR_k3 = 15;
        ATTR_k5 = 7;
        ATTR_k6 = 20;
        ATTR_k7 = 28;
        ATTR_l0 = 9;
        ATTR_l1 = 31;
        ATTR_l3 = 16;
        ATTR_l4 = 0;
        ATTR_l5 = 8;
        ATTR_l6 = 21;
        ATTR_l7 = 29;
        ATTR_m0 = 10;
        ATTR_m1 = 32;
        ATTR_m2 = 0;
        // ATTR_a3 to ATTR_l3 rise from 5 to 16, ATTR_m3 then jumps to 19, and the run continues
        // with ATTR_n3 at 20 and ATTR_o3 at 21.
        ATTR_m3 = 19;
        ATTR_m4 = 1;
        ATTR_m5 = 9;
        ATTR_m6 = 22;
        ATTR_m7 = 30;
        // ATTR_n, ATTR_o and ATTR_p take 0, 1 and 2, and ATTR_A through ATTR_X, assigned above,
        // take 3 to 26 with no step skipped. Together these 27 names cover positions 0 to 26
        // without a hole. ATTR_x, ATTR_y and ATTR_z reuse 0, 1 and 2.
        ATTR_n = 0;
        ATTR_n0 = 11;
        ATTR_n1 = 33;
        ATTR_n3 = 20;
        ATTR_n4 = 2;
        ATTR_n6 = 23;
        ATTR_n7 = 31;
        ATTR_o = 1;
        ATTR_o0 = 12;
        ATTR_o1 = 34;
        ATTR_o3 = 21;
        ATTR_o6 = 24;
        ATTR_o7 = 32;
        ATTR_p = 2;
        ATTR_p0 = 13;
        ATTR_p1 = 35;
        ATTR_p4 = 0;
        ATTR_p5 = 2;
        ATTR_p6 = 25;
        ATTR_p7 = 33;
        ATTR_q0 = 14;
        ATTR_q1 = 36;
        ATTR_q3 = 0;
        ATTR_q4 = 1;
        ATTR_q5 = 3;
        ATTR_q6 = 26;
        ATTR_q7 = 34;
        ATTR_r0 = 15;
        ATTR_r1 = 37;
        ATTR_r2 = 0;
        ATTR_r3 = 1;
        ATTR_r4 = 2;
        ATTR_r5 = 4;
        ATTR_r7 = 35;
        ATTR_s0 = 16;
        ATTR_s1 = 39;
        ATTR_s2 = 1;
        ATTR_s3 = 2;
        ATTR_s5 = 5;
        // ATTR_s6 to ATTR_z6 are 0 to 7, and ATTR_A6, ATTR_B6 and ATTR_C6 continue at 8, 9 and 10.
        // ATTR_D6 is 12 and ATTR_E6 is 14, each skipping one value. ATTR_G6 and ATTR_I6 are
        // separately 0.
        ATTR_s6 = 0;
        ATTR_s7 = 36;
        ATTR_t0 = 17;
        ATTR_t1 = 40;
        ATTR_t2 = 2;
        ATTR_t3 = 3;
        ATTR_t5 = 6;
        ATTR_t6 = 1;
        ATTR_t7 = 37;
        ATTR_u0 = 18;
        ATTR_u1 = 41;
        ATTR_u4 = 0;
        ATTR_u6 = 2;
        ATTR_u7 = 38;
        ATTR_v0 = 19;
        ATTR_v3 = 1;
        ATTR_v4 = 1;
        ATTR_v6 = 3;
        ATTR_v7 = 39;
        ATTR_w0 = 20;
        ATTR_w3 = 2;
        ATTR_w4 = 2;
        ATTR_w6 = 4;
        ATTR_w7 = 40;
        ATTR_x = 0;
        ATTR_x0 = 21;
        ATTR_x3 = 3;
        ATTR_x4 = 3;
        ATTR_x5 = 0;
        ATTR_x6 = 5;
        ATTR_x7 = 41;
        ATTR_y = 1;
        ATTR_y0 = 23;
        ATTR_y1 = 0;
        ATTR_y3 = 4;
        ATTR_y4 = 4;
        ATTR_y5 = 1;
        ATTR_y6 = 6;
        ATTR_y7 = 42;
        ATTR_z = 2;
        ATTR_z1 = 1;
        ATTR_z3 = 5;
        ATTR_z5 = 2;
        ATTR_z6 = 7;
        ATTR_z7 = 43;
        // Each array below is a fresh object that lists its ids in strictly ascending order, so no
        // id repeats inside one array. Where both magnitudes occur, values near 16.8 million come
        // before values near 2.13 billion. ATTRS_a has 29 entries, so its valid positions are 0 to
        // 28. The same id can sit at different positions in different arrays: 2130969149 is at
        // position 13 here but at position 3 in ATTRS_e.
        ATTRS_a = new int[]{2130968654, 2130968661, 2130968662, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911,
                2130968912, 2130968953, 2130968980, 2130968981, 2130969015, 2130969149, 2130969157, 2130969163,
                2130969164, 2130969168, 2130969188, 2130969213, 2130969339, 2130969471, 2130969525, 2130969542,
                2130969543, 2130969670, 2130969674, 2130969821, 2130969835};
        // A single entry, so position 0 is the only valid index and yields 16842931, while
        // position 1 throws ArrayIndexOutOfBoundsException. The same id opens ATTRS_N1, ATTRS_H2
        // and ATTRS_L4, so position 0 in any of these four arrays gives one and the same value.
        ATTRS_b = new int[]{16842931};
        ATTRS_c = new int[]{16843071};
        // Zero-length: every index, including 0, throws ArrayIndexOutOfBoundsException, and a
        // for-each loop over it runs zero times. Code that reads it must check its length before
        // indexing.
        ATTRS_d = new int[0];
        // Five of the six ids here also occur in ATTRS_a; only 2130968822 does not. The shared
        // ones sit at positions 0, 1, 3, 4 and 5 here, against 0, 1, 13, 26 and 28 in ATTRS_a.
        ATTRS_e = new int[]{2130968654, 2130968661, 2130968822, 2130969149, 2130969674, 2130969835};
        ATTRS_f = new int[]{2130969046, 2130969195};
        // One id of the smaller magnitude, 16842994, comes first and is followed by seven larger
        // ones, so positions 1 to 7 all hold ids near 2.13 billion. 16842994 reappears at position
        // 1 in both ATTRS_O5 and ATTRS_o8.
        ATTRS_g = new int[]{16842994, 2130968730, 2130968733, 2130969328, 2130969329, 2130969467, 2130969612, 2130969620};
        // Holds the same six values in the same order as ATTRS_J5, but is built by a separate new
        // expression. ATTRS_h == ATTRS_J5 is therefore false while Arrays.equals on them is true,
        // and a write into one leaves the other unchanged.
        ATTRS_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // 16843161 is at position 1 here but at position 0 in ATTRS_j and ATTRS_K5, a small case
        // of an id whose position depends on which array holds it.
        ATTRS_i = new int[]{16842960, 16843161};
        ATTRS_j = new int[]{16843161, 16843849, 16843850, 16843851};
        ATTRS_k = new int[]{16842964, 16843919, 16844096, 2130969015, 2130969047, 2130969317, 2130969318, 2130969319,
                2130969660};
        ATTRS_l = new int[]{2130969651, 2130969652, 2130969656, 2130969657};
        ATTRS_m = new int[]{2130969313, 2130969314, 2130969315};
        // Also zero-length, yet a different object from ATTRS_d: ATTRS_q == ATTRS_d is false,
        // though Arrays.equals reports them equal.
        ATTRS_q = new int[0];
        ATTRS_r = new int[]{16843033, 2130969639, 2130969818, 2130969819};
        ATTRS_s = new int[]{16843074, 2130969812, 2130969813, 2130969814};
        // 16842804 is the first id here and also opens ATTRS_u, ATTRS_F0, ATTRS_o4, ATTRS_a5,
        // ATTRS_b5, ATTRS_c8 and ATTRS_h8, so position 0 reads the same value from each of these
        // eight arrays. The remaining six ids here are all of the smaller magnitude: 16843117 to
        // 16843120, then 16843666 and 16843667.
        ATTRS_t = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // 22 entries, positions 0 to 21. Its ids 2130969115, 2130969124, 2130969723 and 2130969778
        // also form the tail of ATTRS_r6, which has only 16 entries, so 2130969778 sits at
        // position 21 here but at position 15 there. An index chosen for one of these arrays
        // returns a different id, or throws, when applied to the other.
        ATTRS_u = new int[]{16842804, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968993, 2130968994,
                2130968995, 2130968996, 2130968998, 2130968999, 2130969000, 2130969001, 2130969019, 2130969079,
                2130969115, 2130969124, 2130969242, 2130969321, 2130969723, 2130969778};
        // 127 entries, positions 0 to 126, more than the largest ATTR_ value of 73, so every ATTR_
        // value is in range for this array. Because its ids are ascending and all positive,
        // Arrays.binarySearch can find an id's position: searching for 2130968578 returns 2, and
        // an absent id returns a negative number.
        ATTRS_v = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
                2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
                2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
                2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
                2130968609, 2130968610, 2130968615, 2130968621, 2130968622, 2130968623, 2130968624, 2130968645,
                2130968703, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968735, 2130968736,
                2130968764, 2130968775, 2130968835, 2130968836, 2130968837, 2130968839, 2130968840, 2130968841,
                2130968842, 2130968867, 2130968869, 2130968891, 2130968922, 2130968971, 2130968976, 2130968977,
                2130968983, 2130968988, 2130969006, 2130969007, 2130969011, 2130969012, 2130969014, 2130969163,
                2130969182, 2130969324, 2130969325, 2130969326, 2130969327, 2130969330, 2130969331, 2130969332,
                2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969501, 2130969502,
                2130969503, 2130969524, 2130969526, 2130969550, 2130969552, 2130969553, 2130969554, 2130969579,
                2130969582, 2130969584, 2130969585, 2130969631, 2130969632, 2130969686, 2130969746, 2130969748,
                2130969749, 2130969750, 2130969752, 2130969753, 2130969754, 2130969755, 2130969766, 2130969767,
                2130969838, 2130969839, 2130969841, 2130969842, 2130969882, 2130969897, 2130969898, 2130969899,
                2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906};
        ATTRS_w = new int[]{2130968643, 2130968655, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968671,
                2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679,
                2130968680, 2130968681, 2130969165, 2130969166, 2130969241, 2130969397, 2130969401, 2130969478,
                2130969480, 2130969880, 2130969881};
        ATTRS_Y = new int[]{16843065, 2130969154, 2130969189, 2130969194, 2130969411, 2130969603, 2130969605, 2130969850,
                2130969853, 2130969860};
        ATTRS_Z = new int[]{2130968619, 2130968663, 2130969015, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069,
                2130969070, 2130969071, 2130969158, 2130969406, 2130969470, 2130969493, 2130969495, 2130969496,
                2130969564};
        ATTRS_a0 = new int[]{16843072, 2130968897, 2130969207, 2130969589, 2130969597};
        // Seven of the eight ids in ATTRS_z2 also appear here in the same relative order;
        // 2130969498 is the only one that does not. ATTRS_b0 has 24 entries against ATTRS_z2's 8,
        // so positions taken from one do not carry over to the other.
        ATTRS_b0 = new int[]{16843039, 16843040, 16843840, 2130968663, 2130968688, 2130968689, 2130968690, 2130968691,
                2130968692, 2130968694, 2130968695, 2130968696, 2130968697, 2130969132, 2130969344, 2130969345,
                2130969346, 2130969493, 2130969495, 2130969496, 2130969500, 2130969589, 2130969597, 2130969602};
        ATTRS_z0 = new int[]{2130968628};
        ATTRS_A0 = new int[]{2130969549, 2130969600};
        ATTRS_B0 = new int[]{16843071, 16843072, 2130968739, 2130968740, 2130968741, 2130968743, 2130968744, 2130968745,
                2130968913, 2130968914, 2130968916, 2130968917, 2130968919};
        // Eleven consecutive ids with no step skipped, so position p holds 2130968747 + p.
        // Position 4 holds 2130968751, and position 10, the last, holds 2130968757.
        ATTRS_C0 = new int[]{2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754,
                2130968755, 2130968756, 2130968757};
        ATTRS_E0 = new int[]{16843016, 2130968761, 2130968762, 2130968763};
        ATTRS_F0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968767, 2130968768,
                2130968772, 2130968773, 2130968776, 2130968777, 2130968778, 2130968780, 2130968781, 2130968782,
                2130968783, 2130968784, 2130968785, 2130968786, 2130968791, 2130968792, 2130968793, 2130968795,
                2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130969033,
                2130969155, 2130969169, 2130969174, 2130969566, 2130969589, 2130969597, 2130969608, 2130969768,
                2130969783};
        ATTRS_v1 = new int[]{2130968766, 2130968787, 2130968788, 2130968789, 2130969586, 2130969621, 2130969623};
        ATTRS_w1 = new int[]{2130969190, 2130969192, 2130969193};
        ATTRS_x1 = new int[]{2130968811, 2130968814};
        ATTRS_A1 = new int[]{2130968812, 2130969375, 2130969587};
        ATTRS_E1 = new int[]{2130968826, 2130968827, 2130968828, 2130968920, 2130969049, 2130969050, 2130969051, 2130969052,
                2130969053, 2130969054, 2130969055, 2130969056, 2130969064, 2130969126, 2130969400, 2130969573,
                2130969575, 2130969661, 2130969821, 2130969823, 2130969824, 2130969831, 2130969834, 2130969837};
        ATTRS_F1 = new int[]{2130969251, 2130969252};
        ATTRS_G1 = new int[]{16843173, 16843551, 16844359, 2130968629, 2130969237};
        // Its first two ids, 16843015 and 2130968727, also open ATTRS_Q3. However, 2130968737 is
        // at position 2 here and position 5 in ATTRS_Q3, and of the two arrays only this one holds
        // 2130968738.
        ATTRS_H1 = new int[]{16843015, 2130968727, 2130968737, 2130968738};
        // ATTRS_I1 and ATTRS_L1 agree on their first 13 ids, positions 0 to 12. ATTRS_L1 then
        // inserts 16843189 and 16843190, so 16843551 is at position 13 here and position 15 there.
        // An index valid for one of them can therefore select a different id in the other.
        ATTRS_I1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968635,
                2130968683, 2130968684, 2130968685, 2130968759, 2130968902, 2130968903, 2130968992, 2130969095,
                2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
                2130969104, 2130969105, 2130969106, 2130969107, 2130969109, 2130969110, 2130969111, 2130969112,
                2130969113, 2130969145, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
                2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
                2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
                2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
                2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
                2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
                2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307,
                2130969308, 2130969311, 2130969316, 2130969461, 2130969462, 2130969509, 2130969517, 2130969522,
                2130969544, 2130969545, 2130969546, 2130969863, 2130969865, 2130969867, 2130969887};
        ATTRS_J1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968683, 2130968684, 2130968685,
                2130968759, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968899, 2130968902,
                2130968903, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
                2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969109, 2130969110,
                2130969111, 2130969112, 2130969113, 2130969145, 2130969245, 2130969253, 2130969254, 2130969255,
                2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
                2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
                2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
                2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
                2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
                2130969296, 2130969297, 2130969298, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304,
                2130969305, 2130969306, 2130969307, 2130969308, 2130969311, 2130969312, 2130969316};
        ATTRS_K1 = new int[]{2130968905, 2130969521};
        ATTRS_L1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968632, 2130968635, 2130968683, 2130968684, 2130968685, 2130968759, 2130968898, 2130968902,
                2130968903, 2130968970, 2130968992, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099,
                2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
                2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969145, 2130969253, 2130969254,
                2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
                2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
                2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
                2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
                2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969295, 2130969296,
                2130969297, 2130969298, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
                2130969306, 2130969307, 2130969308, 2130969311, 2130969316, 2130969461, 2130969462, 2130969509,
                2130969517, 2130969522, 2130969546, 2130969649, 2130969865, 2130969867};
        ATTRS_M1 = new int[]{2130969236, 2130969659};
        ATTRS_N1 = new int[]{16842931, 2130969248, 2130969249, 2130969250, 2130969299, 2130969309, 2130969310};
        ATTRS_O1 = new int[]{2130968642, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968954,
                2130968955, 2130968956, 2130969408};
        ATTRS_P1 = new int[]{2130968640, 2130968641, 2130968682, 2130968834, 2130968997, 2130969131, 2130969630, 2130969793};
        // One entry, 2130969015. The same id also appears in ATTRS_a, ATTRS_k, ATTRS_Z, ATTRS_R1,
        // ATTRS_V1, ATTRS_U2, ATTRS_J4, ATTRS_L4, ATTRS_a5 and ATTRS_w5, for example at position
        // 12 in ATTRS_a and position 3 in ATTRS_k.
        ATTRS_Q1 = new int[]{2130969015};
        ATTRS_R1 = new int[]{2130968825, 2130969015, 2130969057, 2130969058, 2130969155, 2130969608, 2130969613};
        ATTRS_S1 = new int[]{2130968686, 2130968687};
        ATTRS_V1 = new int[]{16842766, 2130968663, 2130968664, 2130968702, 2130969015, 2130969033, 2130969072, 2130969073,
                2130969155, 2130969167, 2130969399, 2130969541, 2130969566, 2130969589, 2130969597, 2130969608,
                2130969875};
        // Its only id, 2130968686, is also the first of ATTRS_S1's two ids. Position 0 agrees
        // between the two arrays, and position 1 exists only in ATTRS_S1.
        ATTRS_l2 = new int[]{2130968686};
        ATTRS_n2 = new int[]{2130969224, 2130969322};
        ATTRS_o2 = new int[]{2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122};
        ATTRS_p2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969114, 2130969123, 2130969124, 2130969125,
                2130969872};
        ATTRS_q2 = new int[]{16843017, 16843264, 2130969128};
        // ATTRS_u2 and ATTRS_v2 share 16842755 at position 0. Because ATTRS_u2 holds 16842960 in
        // between, 16842961 is at position 2 here but at position 1 in ATTRS_v2.
        ATTRS_u2 = new int[]{16842755, 16842960, 16842961};
        ATTRS_v2 = new int[]{16842755, 16842961};
        ATTRS_w2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        ATTRS_x2 = new int[]{16843173, 16844052};
        ATTRS_y2 = new int[]{2130968631, 2130968699, 2130968721, 2130968921, 2130968942, 2130969183, 2130969184, 2130969185,
                2130969186, 2130969491, 2130969568, 2130969569, 2130969570, 2130969889};
        ATTRS_z2 = new int[]{2130969344, 2130969345, 2130969346, 2130969493, 2130969495, 2130969496, 2130969498, 2130969500};
        // ATTRS_i8's first eleven ids (16843552 to 16843560, 16843770 and 16843840) appear here
        // one position later, because ATTRS_A2 starts with 16843551. For example, 16843552 is at
        // position 0 in ATTRS_i8 and position 1 here.
        ATTRS_A2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968946, 2130969130, 2130969461, 2130969463, 2130969863, 2130969865,
                2130969867};
        // ATTRS_B2 and ATTRS_D2 both have 21 entries and agree at positions 0 to 15, then differ
        // at every remaining position. Position 16 holds 2130969891 here and 2130969890 in
        // ATTRS_D2, and position 20 holds 2130969895 here and 2130969894 there. Swapping one array
        // for the other therefore changes every id from position 16 on.
        ATTRS_B2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968946, 2130969130, 2130969461, 2130969463, 2130969865, 2130969867, 2130969891,
                2130969892, 2130969893, 2130969894, 2130969895};
        ATTRS_C2 = new int[]{2130968946, 2130968992, 2130969130, 2130969234, 2130969463, 2130969509, 2130969511, 2130969512,
                2130969513, 2130969514, 2130969624, 2130969865};
        ATTRS_D2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968946, 2130969130, 2130969461, 2130969463, 2130969865, 2130969867, 2130969890,
                2130969891, 2130969892, 2130969893, 2130969894};
        ATTRS_E2 = new int[]{2130969130, 2130969463, 2130969464, 2130969465, 2130969481, 2130969483, 2130969484, 2130969869,
                2130969870, 2130969871, 2130969884, 2130969885, 2130969886};
        ATTRS_F2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968683, 2130968684, 2130968685, 2130968759, 2130968902, 2130968903, 2130969145, 2130969253,
                2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
                2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
                2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277,
                2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
                2130969286, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
                2130969295, 2130969296, 2130969297, 2130969298, 2130969300, 2130969301, 2130969302, 2130969303,
                2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969311, 2130969316, 2130969398,
                2130969403, 2130969410, 2130969414};
        ATTRS_G2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968981, 2130968986, 2130969404, 2130969606};
        ATTRS_H2 = new int[]{16842931, 16842996, 16842997, 16843137};
        ATTRS_I2 = new int[]{2130969187, 2130969191, 2130969859};
        ATTRS_J2 = new int[]{16843436, 16843437};
        ATTRS_K2 = new int[]{2130968656, 2130968657, 2130968658, 2130968659, 2130968663};
        ATTRS_L2 = new int[]{2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352};
        ATTRS_M2 = new int[]{16843296, 16843916, 2130969005, 2130969616, 2130969617, 2130969618, 2130969619};
        ATTRS_U2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663, 2130968664, 2130968930,
                2130969015, 2130969168, 2130969170, 2130969171, 2130969172, 2130969175, 2130969176, 2130969566,
                2130969589, 2130969597, 2130969662, 2130969663, 2130969836};
        ATTRS_p3 = new int[]{16842766, 2130968765, 2130969586, 2130969623};
        ATTRS_u3 = new int[]{16843277, 2130968663, 2130968957, 2130968958, 2130968959, 2130968960, 2130969477, 2130969551,
                2130969907, 2130969908, 2130969909};
        // ATTRS_E3 begins with 16843191 to 16843194 at positions 0 to 3. ATTRS_U2 holds the same
        // four ids at positions 1 to 4, after its leading 16842964.
        ATTRS_E3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969205, 2130969217, 2130969218, 2130969225,
                2130969226, 2130969231};
        ATTRS_P3 = new int[]{16843237, 2130968742, 2130968767, 2130968769, 2130968770, 2130968771, 2130968772, 2130969566,
                2130969589, 2130969597, 2130969653, 2130969662, 2130969663};
        ATTRS_Q3 = new int[]{16843015, 2130968727, 2130968729, 2130968731, 2130968732, 2130968737, 2130968758, 2130968774,
                2130969036, 2130969043, 2130969877};
        ATTRS_b4 = new int[]{2130969654, 2130969655};
        ATTRS_c4 = new int[]{2130968982, 2130968984, 2130968985, 2130968987, 2130969243};
        ATTRS_d4 = new int[]{2130968737, 2130969877};
        // Two entries, 2130969589 and 2130969597. Arrays.binarySearch on this array returns 1 for
        // 2130969597 and -2 for 2130969590; the negative result encodes insertion point 1 as -(1)
        // - 1. The same pair closes ATTRS_a0 at positions 3 and 4.
        ATTRS_g4 = new int[]{2130969589, 2130969597};
        ATTRS_j4 = new int[]{2130969797, 2130969798, 2130969799, 2130969800, 2130969854, 2130969855, 2130969856};
        // ATTRS_k4 and ATTRS_o4 differ only at position 0, which holds 16843958 here and 16842804
        // there. Positions 1 and 2 hold 16844159 and 2130969321 in both.
        ATTRS_k4 = new int[]{16843958, 16844159, 2130969321};
        ATTRS_o4 = new int[]{16842804, 16844159, 2130969321};
        ATTRS_s4 = new int[]{2130968663, 2130968813, 2130969235};
        ATTRS_t4 = new int[]{2130969340, 2130969342, 2130969470, 2130969671, 2130969822};
        ATTRS_z4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        // 23 entries, of which the first 13 are of the smaller magnitude, from 16842754 to
        // 16843375. Position 13 therefore holds the first larger id, 2130968591.
        ATTRS_A4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968630, 2130968906,
                2130969175, 2130969176, 2130969479, 2130969604, 2130969844};
        ATTRS_B4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969540, 2130969664};
        ATTRS_C4 = new int[]{2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420};
        ATTRS_D4 = new int[]{2130968632, 2130968635, 2130968992, 2130969460, 2130969462, 2130969509, 2130969544, 2130969545,
                2130969546, 2130969865};
        ATTRS_E4 = new int[]{2130969482, 2130969485};
        ATTRS_F4 = new int[]{2130968638, 2130968943, 2130969245, 2130969421, 2130969461, 2130969609};
        ATTRS_G4 = new int[]{2130968961, 2130969246};
        ATTRS_H4 = new int[]{2130969720, 2130969721, 2130969722};
        ATTRS_I4 = new int[]{16843093, 16843097, 16843173, 2130969343, 2130969589};
        ATTRS_J4 = new int[]{2130968614, 2130968663, 2130969015, 2130969203, 2130969204, 2130969209, 2130969210, 2130969214,
                2130969215, 2130969216, 2130969228, 2130969229, 2130969230, 2130969231, 2130969240, 2130969405};
        ATTRS_K4 = new int[]{2130969148, 2130969212, 2130969407, 2130969493, 2130969498, 2130969500, 2130969589, 2130969597};
        ATTRS_L4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968705, 2130968984, 2130968985, 2130969003,
                2130969015, 2130969148, 2130969204, 2130969206, 2130969208, 2130969209, 2130969210, 2130969211,
                2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223,
                2130969227, 2130969229, 2130969231, 2130969232, 2130969405, 2130969589, 2130969597, 2130969665,
                2130969666, 2130969667, 2130969668, 2130969845};
        ATTRS_M4 = new int[]{2130968810, 2130969719};
        ATTRS_N4 = new int[]{2130968644, 2130968989, 2130968990, 2130968991, 2130969320, 2130969394, 2130969402, 2130969466,
                2130969475, 2130969487, 2130969567, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638,
                2130969846, 2130969847, 2130969848};
        ATTRS_O4 = new int[]{16843126, 16843465, 2130969490};
        ATTRS_P4 = new int[]{2130969650};
        ATTRS_Q4 = new int[]{16842972, 16843551, 2130969287, 2130969461, 2130969887};
        ATTRS_R4 = new int[]{2130969375};
        ATTRS_T4 = new int[]{2130969412, 2130969879};
        ATTRS_U4 = new int[]{2130969492, 2130969499};
        ATTRS_V4 = new int[]{16842948, 16842987, 16842993, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
                2130969247, 2130969565, 2130969629, 2130969640};
        ATTRS_X4 = new int[]{2130969197};
        ATTRS_Y4 = new int[]{2130968693};
        ATTRS_a5 = new int[]{16842804, 16843087, 16843088, 2130968663, 2130968962, 2130968964, 2130969015, 2130969127,
                2130969156, 2130969470, 2130969662, 2130969663, 2130969820};
        ATTRS_b5 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633, 2130968634,
                2130968646, 2130968653, 2130968663, 2130968815, 2130968896, 2130968963, 2130969133, 2130969148,
                2130969156, 2130969177, 2130969244, 2130969547, 2130969548, 2130969576, 2130969577, 2130969578,
                2130969669, 2130969678, 2130969876, 2130969888};
        ATTRS_c5 = new int[]{2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968931, 2130968932, 2130968933,
                2130968934, 2130968935};
        ATTRS_n5 = new int[]{2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130969589,
                2130969597, 2130969662, 2130969663};
        ATTRS_o5 = new int[]{16843039, 16843040, 16843840, 2130968663, 2130968688, 2130968924, 2130969589, 2130969597};
        ATTRS_u5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969146, 2130969147, 2130969238, 2130969239,
                2130969413, 2130969794, 2130969795, 2130969796, 2130969801, 2130969802, 2130969803, 2130969807,
                2130969808, 2130969809, 2130969810, 2130969811, 2130969815, 2130969816, 2130969817, 2130969850,
                2130969851, 2130969852, 2130969857, 2130969858, 2130969859};
        ATTRS_v5 = new int[]{2130969626, 2130969627, 2130969628};
        ATTRS_w5 = new int[]{16843039, 2130968612, 2130968636, 2130968660, 2130968663, 2130968664, 2130969015, 2130969395,
                2130969589, 2130969597};
        ATTRS_H5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969525};
        ATTRS_I5 = new int[]{16842960, 2130968904};
        ATTRS_J5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_K5 = new int[]{16843161};
        ATTRS_L5 = new int[]{2130968965};
        ATTRS_M5 = new int[]{16843044, 16843045, 16843074, 2130969611, 2130969633, 2130969682, 2130969683, 2130969687,
                2130969804, 2130969805, 2130969806, 2130969849, 2130969861, 2130969862};
        // A single entry, 2130969877. It is also the last id of ATTRS_d4, at position 1, and of
        // ATTRS_Q3, at position 10.
        ATTRS_N5 = new int[]{2130969877};
        ATTRS_O5 = new int[]{16842754, 16842994, 16843087};
        // 27 entries that rise by one from 2130969690 up to position 21, which holds 2130969711.
        // Position 22 then holds 2130969713 and position 24 holds 2130969716, so the formula
        // 2130969690 + p holds only for positions 0 to 21.
        ATTRS_P5 = new int[]{2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697,
                2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705,
                2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969713, 2130969714,
                2130969716, 2130969717, 2130969718};
        ATTRS_r6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969115, 2130969124, 2130969723, 2130969778};
        ATTRS_F6 = new int[]{2130969773};
        // 74 entries, positions 0 to 73, with seven ids of the smaller magnitude first. The pair
        // 2130969589 and 2130969597 also appears here, at positions 62 and 63.
        ATTRS_H6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968710, 2130968711,
                2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719,
                2130968720, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968944,
                2130968945, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029,
                2130969030, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969044,
                2130969045, 2130969048, 2130969150, 2130969151, 2130969152, 2130969153, 2130969159, 2130969160,
                2130969161, 2130969162, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969518,
                2130969519, 2130969520, 2130969537, 2130969538, 2130969539, 2130969589, 2130969597, 2130969642,
                2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969675, 2130969676,
                2130969677};
        ATTRS_c8 = new int[]{16842804, 2130969031, 2130969032};
        ATTRS_g8 = new int[]{16842927, 16843072, 2130968728, 2130968823, 2130968824, 2130968907, 2130968908, 2130968909,
                2130968910, 2130968911, 2130968912, 2130969339, 2130969341, 2130969396, 2130969405, 2130969468,
                2130969469, 2130969525, 2130969670, 2130969672, 2130969673, 2130969821, 2130969825, 2130969826,
                2130969827, 2130969828, 2130969829, 2130969830, 2130969832, 2130969833};
        ATTRS_h8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968663, 2130969607};
        ATTRS_i8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130969863};
        ATTRS_j8 = new int[]{16842960, 2130968652, 2130968900, 2130968901, 2130969009, 2130969246, 2130969458, 2130969509,
                2130969641, 2130969864, 2130969866};
        ATTRS_k8 = new int[]{2130968904, 2130969560, 2130969561, 2130969562, 2130969563};
        ATTRS_l8 = new int[]{16842752, 16842970, 2130969494, 2130969497, 2130969792};
        // Its ids 2130968663 and 2130968664 at positions 1 and 2 also sit side by side in ATTRS_V1
        // at 1 and 2, in ATTRS_U2 at 6 and 7, and in ATTRS_w5 at 4 and 5.
        ATTRS_m8 = new int[]{16842964, 2130968663, 2130968664};
        // The single id 16842948 is also the first entry of ATTRS_I1, ATTRS_J1, ATTRS_F2 and
        // ATTRS_V4.
        ATTRS_n8 = new int[]{16842948};
        // This is the last assignment of the static block; only after it completes does the class
        // count as initialized. Until then, other threads that touch any field here wait on the
        // initialization lock instead of seeing a null array or a 0 int.
        ATTRS_o8 = new int[]{16842960, 16842994, 16842995};
    }
}
